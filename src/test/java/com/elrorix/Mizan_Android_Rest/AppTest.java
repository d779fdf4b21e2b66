package com.elrorix.Mizan_Android_Rest;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.Controller.SessionController;
import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.Mat_;
import com.elrorix.Mizan_Android_Rest.Model.PosButton;
import com.elrorix.Mizan_Android_Rest.Model.PosButtonGroup;
import com.elrorix.Mizan_Android_Rest.Model.PosButtonGroup_;
import com.elrorix.Mizan_Android_Rest.Model.PosButton_;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.Model.Session;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the server replacement runs, the connection settings point at it as the
 * splash screen applies them, and the tests begin behind the splash's licence check.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String MANAGER = "84c754e3-5ec5-426a-aeaa-41707de2ac50";
    protected static final String WAITER = "dea1aacf-c5a8-44da-a531-102295be72f2";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("editip", "127.0.0.1")
                .putString("editport", String.valueOf(server.port()))
                .commit();
        ServiceUrl.setIP("127.0.0.1");
        ServiceUrl.setPort(String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, where Volley delivers its answers, until the condition holds.
     */
    protected static void pumpUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline)
                fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Logs in as LoginActivity does: E4 Session, then afterLogin stores the reply in "Main".
     */
    protected void logIn(String profileId, String password) {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Session session = new Session();
        session.setProfile_ID(profileId);
        session.setPassword(password);
        SessionController.SendToServerAndResponse(login, session,
                response -> login.afterLogin(MyGson.Get().fromJson(response.toString(), Session.class)),
                error -> fail("login refused: " + error));
        pumpUntil("the login", login::isFinishing);
    }

    /** The screen in the main content area. */
    protected static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The row of this list whose text view {@code textId} shows {@code text}, after a layout pass. */
    protected static View row(RecyclerView rv, int textId, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (text.equals(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString()))
                return rv.getChildAt(i);
        throw new AssertionError("no row shows " + text);
    }

    /** The back key, as MainActivity handles it. */
    protected static void back(MainActivity main) {
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item of the toolbar's menu as it shows now. */
    protected static void menu(MainActivity main, int itemId) {
        main.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((android.support.v7.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row of the shown popup menu with this title. */
    protected static void popupItem(String title) {
        shadowOf(Looper.getMainLooper()).idle();
        android.view.WindowManagerGlobal wm = android.view.WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            android.widget.ListView lv = find(wm.getRootView(name), android.widget.ListView.class);
            for (int i = 0; lv != null && i < lv.getAdapter().getCount(); i++)
                if (lv.getAdapter().getItem(i).toString().equals(title)) {
                    lv.performItemClick(lv.getChildAt(i), i, i);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
        }
        fail("no popup row " + title);
    }

    /** The first view of this type in the tree under v. */
    protected static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    protected static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The first section's table grid, once the table states are shown (E6). */
    protected static RecyclerView tableGrid(final MainActivity main) {
        final Fragment[] page = new Fragment[1];
        pumpUntil("the table states", () -> (page[0] = content(main).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0")) != null && page[0].getView() != null
                && ((RecyclerView) page[0].getView().findViewById(R.id.rvTable)).getAdapter() != null);
        return page[0].getView().findViewById(R.id.rvTable);
    }

    /** Taps the card of the table with this code in the first section's grid. */
    protected static void tapTable(MainActivity main, int tableCode) {
        click(row(tableGrid(main), R.id.Table_Name, String.valueOf(tableCode)));
    }

    /** J7: taps a free table, until its new visit came back from the server (E7, E9). */
    protected static VisitFragment openFreeTable(final MainActivity main, int tableCode) {
        tapTable(main, tableCode);
        pumpUntil("the new visit", () -> content(main) instanceof VisitFragment
                && ((VisitFragment) content(main)).getRstVisit().getCode() != null);
        return (VisitFragment) content(main);
    }

    /** J13 per item (English name): the categories button, its category card, + on its line, accept. */
    protected static void addItems(MainActivity main, String... matNames) {
        io.objectbox.BoxStore store = ((MyApplication) main.getApplication()).getBoxStore();
        for (String name : matNames) {
            String mat = store.boxFor(Mat.class).query().equal(Mat_.NameE, name).build().findFirst().getID();
            String group = store.boxFor(PosButton.class).query().equal(PosButton_.Mat_ID, mat).build().findFirst().getPosButtonGroup_ID();
            click(main.findViewById(R.id.GoToCategories));
            click(row(main.findViewById(R.id.rv), R.id.country_name,
                    store.boxFor(PosButtonGroup.class).query().equal(PosButtonGroup_.ID, group).build().findFirst().getNameE()));
            click(row(main.findViewById(R.id.rv), R.id.itemname, name).findViewById(R.id.operateadd));
            click(main.findViewById(R.id.Aceept));
        }
    }

    /** J24: the send button, until the server's reply is on the screen (E9). */
    protected static void send(MainActivity main) {
        final VisitFragment visit = (VisitFragment) content(main);
        final rstVisit before = visit.getRstVisit();
        click(main.findViewById(R.id.btnSendServer));
        pumpUntil("the send", () -> visit.getRstVisit() != before);
    }

    protected MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static void selectDrawerItem(MainActivity main, int itemId) {
        MenuItem item = ((android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(itemId);
        main.onNavigationItemSelected(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected MainActivity logInAndSync(String profileId, String password) {
        logIn(profileId, password);
        final MainActivity main = startMain();
        sync(main);
        return main;
    }

    /**
     * J4 as the user runs it: drawer "update data", then the start button, until the sync returns
     * to the tables.
     */
    protected static void sync(final MainActivity main) {
        selectDrawerItem(main, R.id.nav_Updatedata);
        main.findViewById(R.id.startUpdate).performClick();
        pumpUntil("the sync", () -> main.getSupportFragmentManager().findFragmentById(R.id.content)
                instanceof com.elrorix.Mizan_Android_Rest.Fragment.SectionFragment);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
