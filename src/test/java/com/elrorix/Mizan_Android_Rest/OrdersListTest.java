/*
 * Drives the orders list of a logged-in main activity against the stub server. sendOrder builds an
 * order the way the table and items screens would and sends it through rstVisitController. Each
 * test then opens the list from the drawer, renders the shown cards as text with cards, and waits
 * with pumpUntil until that text matches, because the lists fill after the calls return. The
 * filter tests pick the filter screen's radio options and dialogs. The chosen option lives in a
 * static of FilterHeaderVisitsFragment, which is reset before each test.
 */
package com.elrorix.Mizan_Android_Rest;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.Fragment.FilterHeaderVisitsFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitFilter;
import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.tokopedia.expandable.RadioGroupExpandable;

import org.junit.Before;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.BoxStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J40-J42: the orders list by section, an order by its number, the list's filter. */
@Category(OpensStore.class)
public class OrdersListTest extends AppTest {

    /**
     * Section ids that sendOrder uses to find a table by code within a section. The expected
     * strings put the Hall on the first tab and the Terrace on the second.
     */
    private static final String HALL = "252aab6f-619d-4f40-96fe-4f52e001f506", TERRACE = "77a6d621-9465-48ee-a6f3-119e4b395198";

    /** A fresh process starts with the session option. */
    @Before
    public void sessionOption() {
        // The choice is a static field, so it outlives a test instance and would leak one test's
        // option into the next test in the same process.
        FilterHeaderVisitsFragment.setFilterOptionChoice(0);
    }

    /** An order as the table screen starts it and the items screen fills it, sent with E9; its id. */
    private String sendOrder(MainActivity main, String sectionId, int tableCode, int teas, int persons) {
        BoxStore store = ((MyApplication) main.getApplication()).getBoxStore();
        rstTable table = null;
        // Table codes are matched together with the section id, and the last match in the box
        // wins. If nothing matches, table stays null and the next lines throw.
        for (rstTable t : store.boxFor(rstTable.class).getAll())
            if (t.getCode() == tableCode && t.getRstSection_ID().equals(sectionId)) table = t;
        rstVisit visit = new rstVisit();
        rstTableAction action = new rstTableAction();
        action.setCode(table.getCode());
        action.setRstTable_ID(table.getID());
        // Each child record points at its parent by the id read from the freshly constructed
        // object. The head and the item below are linked the same way.
        action.setRstVisit_ID(visit.getID());
        visit.getRstTableActions().add(action);
        visit.setRstSection_ID(table.getRstSection_ID());
        visit.setPersonNo(persons);
        PosHead head = new PosHead();
        head.setRstVisit_ID(visit.getID());
        visit.getPosHeads().add(head);
        PosItem tea = new PosItem();
        // The first material in the box is used. The expected totals (1500 per unit, e.g. 2 teas
        // give 3000) show what CalUnitPrice derives from it.
        tea.setMat(store.boxFor(Mat.class).getAll().get(0));
        tea.setMat_ID(tea.getMat().getID());
        tea.setQty(teas);
        tea.CalUnitPrice();
        tea.setPosHead_ID(head.getID());
        head.getPosItems().add(tea);
        // A one-element array because the lambda can only capture an effectively final variable.
        // The success callback flips it, and an error fails the test at once.
        final boolean[] sent = {false};
        rstVisitController.SendToServerAndResponse(main, visit, r -> sent[0] = true, e -> fail("E9: " + e));
        pumpUntil("the order", () -> sent[0]);
        return visit.getID();
    }

    /** The cards of the tab now shown, as "code tables persons total", "held" when the on-hold icon shows. */
    private static String cards(MainActivity main) {
        RecyclerView rv = shownList(main);
        // A list without an adapter has not loaded yet. The sentinel never equals an expected
        // list, so a pumpUntil on cards keeps waiting.
        if (rv.getAdapter() == null) return "not loaded";
        List<String> cards = new ArrayList<>();
        // Only the child views currently laid out are read, not every adapter item, which suffices
        // for the few cards these tests create.
        for (int i = 0; i < rv.getChildCount(); i++)
            cards.add(text(rv.getChildAt(i), R.id.FlagOrderNumberValue) + " " + text(rv.getChildAt(i), R.id.FlagTableNumberValue)
                    + " " + text(rv.getChildAt(i), R.id.FlagPersonNumberValue) + " " + text(rv.getChildAt(i), R.id.FlagTotalPriceValue)
                    + (((ImageView) rv.getChildAt(i).findViewById(R.id.OrderState)).getDrawable() != null ? " held" : ""));
        return cards.toString();
    }

    private static RecyclerView shownList(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Asks the pager's adapter for the current page's fragment so its own RecyclerView is
        // read, not one from a neighbouring tab.
        return ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem()))
                .getView().findViewById(R.id.rvShowallOrder);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void eachSectionTabListsItsOrdersAndATapOpensOne() {
        MainActivity main = logInAndSync(MANAGER, "1");
        sendOrder(main, HALL, 1, 2, 3);
        String hall2 = sendOrder(main, HALL, 2, 1, 2);
        sendOrder(main, TERRACE, 4, 3, 5);

        selectDrawerItem(main, R.id.nav_ShowAllOrders);
        TabLayout tabs = main.findViewById(R.id.tabs);
        // One entry per tab index. Each card reads order number, table, persons, total, e.g. 2
        // teas for 3 persons at table 1 give "1 1 3 3000". The third tab holds no order.
        String[] expected = {"[1 1 3 3000 held, 2 2 2 1500 held]", "[3 4 5 4500 held]", "[]"};
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            // Copied into a local because the lambda cannot capture the changing loop index.
            String want = expected[i];
            pumpUntil("tab " + i, () -> cards(main).equals(want));
        }
        tabs.getTabAt(0).select();
        pumpUntil("the Hall cards", () -> cards(main).equals(expected[0]));
        // Child 1 is the second Hall card, the table-2 order, so the opened VisitFragment must
        // hold hall2.
        shownList(main).getChildAt(1).performClick();
        pumpUntil("the order", () -> content(main) instanceof VisitFragment);
        assertEquals(hall2, ((VisitFragment) content(main)).getRstVisit().getID());
    }

    private static void findByNumber(MainActivity main, String number) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_GetOrderByNumber, 0);
        // The menu action opens a dialog whose custom container holds the number field as its
        // first child.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aNumberFindsItsOrderAndAnUnknownOneNone() {
        MainActivity main = logInAndSync(MANAGER, "1");
        sendOrder(main, HALL, 1, 2, 3);
        sendOrder(main, HALL, 2, 1, 2);
        selectDrawerItem(main, R.id.nav_ShowAllOrders);
        pumpUntil("the Hall cards", () -> cards(main).equals("[1 1 3 3000 held, 2 2 2 1500 held]"));

        findByNumber(main, "2");
        // Number 2 narrows the list to its single card. Number 9 matches none, so the loaded list
        // shows "[]" rather than "not loaded".
        pumpUntil("order 2", () -> cards(main).equals("[2 2 2 1500 held]"));
        findByNumber(main, "9");
        pumpUntil("no order", () -> cards(main).equals("[]"));
    }

    /** Opens the filter screen from the list's menu, checks an option, lets fill set its fields, leaves by back. */
    private static void filter(MainActivity main, int option, Runnable fill) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_Scopping, 0);
        // Idling the main looper lets the filter screen attach before its option views are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) main.findViewById(option)).getChildAt(0).performClick();
        fill.run();
        // Leaving by back applies the filter to the list, as the following pumpUntil checks rely
        // on.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickDate(MainActivity main, int field, int year) {
        main.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January under DatePickerDialog, so the date set is the first of January of
        // that year.
        picker.updateDate(year, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachFilterOptionChangesWhatIsAskedAndListed() {
        MainActivity main = logInAndSync(MANAGER, "1");
        sendOrder(main, HALL, 1, 2, 3);
        // The second order is sent under the waiter's session, so only the day and date filters
        // can show it to the manager.
        logIn(WAITER, "2");
        sendOrder(main, HALL, 2, 1, 2);
        logIn(MANAGER, "1");
        selectDrawerItem(main, R.id.nav_ShowAllOrders);
        pumpUntil("this session's order", () -> cards(main).equals("[1 1 3 3000 held]"));

        filter(main, R.id.radio_day, () -> ((NumberPicker) main.findViewById(R.id.numberpicker)).setValue(2));
        // Two days on the number picker shows both orders whatever their session.
        pumpUntil("the orders of two days", () -> cards(main).equals("[1 1 3 3000 held, 2 2 2 1500 held]"));
        filter(main, R.id.radio_date, () -> {
            pickDate(main, R.id.start_date, 2020);
            pickDate(main, R.id.end_date, 2021);
        });
        // The range from the first of January 2020 to the first of January 2021 holds neither
        // order.
        pumpUntil("no order in 2020", () -> cards(main).equals("[]"));
        filter(main, R.id.radio_session, () -> { });
        pumpUntil("this session's order", () -> cards(main).equals("[1 1 3 3000 held]"));
        // The saved filter keeps the manager's session and the day count of 2 chosen earlier, even
        // after switching back to the session option.
        HeaderVisitFilter saved = MyGson.Get().fromJson(main.getSharedPreferences("Main", 0).getString("HeaderVisitFilter", null), HeaderVisitFilter.class);
        assertEquals(server.state().posSession(MANAGER), saved.getPosSession_ID());
        assertEquals(Integer.valueOf(2), saved.getMaxDay());
    }

    @Test
    public void theCheckedOptionIsTheFilterChosenAndShowsItsFields() {
        logIn(MANAGER, "1");
        MainActivity main = startMain();
        main.openFragment("FilterHeaderVisits", "content1", null, null);
        shadowOf(Looper.getMainLooper()).idle();
        FilterHeaderVisitsFragment screen = (FilterHeaderVisitsFragment) content(main);
        RadioGroupExpandable group = main.findViewById(R.id.radio_group);
        int[] options = {R.id.radio_session, R.id.radio_day, R.id.radio_date};
        // Choices run 2, 1, 0 so each click moves away from the option checked before it, ending
        // on the session option.
        for (int choice : new int[]{2, 1, 0}) {
            ((ViewGroup) main.findViewById(options[choice])).getChildAt(0).performClick();
            assertEquals(options[choice], group.getCheckedRadioButtonId());
            // The number picker is shown only for the day option (1), and the start date only for
            // the date option (2).
            assertEquals(choice == 1, main.findViewById(R.id.numberpicker).isShown());
            assertEquals(choice == 2, main.findViewById(R.id.start_date).isShown());
            // The OK listener is what stores the checked option into the static choice.
            screen.get_OkListener().onClick(null);
            assertEquals(choice, FilterHeaderVisitsFragment.getFilterOptionChoice());
        }
    }
}
