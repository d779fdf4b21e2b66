package com.elrorix.Mizan_Android_Rest;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import com.elrorix.Mizan_Android_Rest.Controller.SessionController;
import com.elrorix.Mizan_Android_Rest.Model.Session;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the server replacement runs, the connection settings point at it as the
 * splash screen applies them, and the tests begin behind the splash's licence check.
 */
@RunWith(RobolectricTestRunner.class)
@Category(OpensStore.class)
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

    protected MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static void selectDrawerItem(MainActivity main, int itemId) {
        MenuItem item = ((android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(itemId);
        main.onNavigationItemSelected(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * J4 as the user runs it: drawer "update data", then the start button, until the sync returns
     * to the tables.
     */
    protected MainActivity logInAndSync(String profileId, String password) {
        logIn(profileId, password);
        final MainActivity main = startMain();
        selectDrawerItem(main, R.id.nav_Updatedata);
        main.findViewById(R.id.startUpdate).performClick();
        pumpUntil("the sync", () -> main.getSupportFragmentManager().findFragmentById(R.id.content)
                instanceof com.elrorix.Mizan_Android_Rest.Fragment.SectionFragment);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
