/*
 * Drives the end of an order from the order screen's menu against the stub server. Each test
 * checks both what the server stored through server.state() and how the screen reacts. sentOrder
 * opens a free Hall table, adds items and sends them, and most tests start from its VisitFragment.
 * Pay rows are found by pay type name. isFree reads a table card's colour after the screen returns
 * to the tables, and pumpUntil covers the wait while the grid rebuilds. A waiter's login is used
 * to check the refusals.
 */
package com.elrorix.Mizan_Android_Rest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.Fragment.SectionFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Ending an order: pay, pay-send-close, demand payment, print, close, delete, re-open, merge (J30-J36, J39). */
@Category(OpensStore.class)
public class PayCloseTest extends AppTest {

    private static View payRow(MainActivity main, String payType) {
        // row matches the child whose view with that id shows the text, and throws an
        // AssertionError when none does, which isFree relies on.
        return row(main.findViewById(R.id.rvPayorder), R.id.NamePosPayType, payType);
    }

    /** The pay type's name takes a touch, not a click: the whole total goes on that row. */
    private static void touchName(MainActivity main, String payType) {
        // A single ACTION_DOWN at 0,0 is dispatched with no matching up event; the touch alone
        // moves the whole total onto the row.
        payRow(main, payType).findViewById(R.id.NamePosPayType).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** An order with these items on a free table of the Hall, sent. */
    private static VisitFragment sentOrder(MainActivity main, int table, String... items) {
        VisitFragment visit = openFreeTable(main, table);
        addItems(main, items);
        send(main);
        return visit;
    }

    private static void backToTheTables(final MainActivity main) {
        pumpUntil("the tables", () -> content(main) instanceof SectionFragment);
    }

    private static boolean isFree(MainActivity main, int table) {
        View card;
        try {
            card = row(main.findViewById(R.id.rvTable), R.id.Table_Name, String.valueOf(table));
        } catch (AssertionError notYetShown) {   // the grid is being rebuilt from the states
            return false;
        }
        // A table is free when its card background equals color_with_statut_table.
        return ((CardView) card).getCardBackgroundColor().getDefaultColor() == main.getResources().getColor(R.color.color_with_statut_table);
    }

    @Test
    public void payingInTwoPayTypesStoresThePaysAndReopeningMakesItEditable() {
        final MainActivity main = logInAndSync(MANAGER, "1");
        final VisitFragment visit = sentOrder(main, 1, "Tea", "Burger");
        menu(main, R.id.action_DemandPayment);
        // Demanding payment leaves the send button enabled, and sending then records
        // EndRequestDateTime on the server.
        assertTrue(main.findViewById(R.id.btnSendServer).isEnabled());
        send(main);
        assertTrue(server.state().visit(visit.getRstVisit().getID()).has("EndRequestDateTime"));
        menu(main, R.id.action_Pay);
        ((EditText) payRow(main, "Cash").findViewById(R.id.CollectedValue)).setText("4380");
        // The USD collected button fills in the remainder converted by rate. After 4380 in cash,
        // that is 6000 at 1500 per USD, i.e. 4.
        click(payRow(main, "USD").findViewById(R.id.CollectedButton));
        assertEquals("4", text(payRow(main, "USD"), R.id.CollectedValue));
        // The unpaid visit object is kept so the wait below can tell when the fragment holds the
        // visit reloaded after paying.
        final Object unpaid = visit.getRstVisit();
        click(main.findViewById(R.id.AceeptPay));
        pumpUntil("the paid order", () -> content(main) == visit && visit.getRstVisit() != unpaid);

        JsonObject stored = server.state().visit(visit.getRstVisit().getID());
        assertTrue(stored.has("EndRequestDateTime"));
        JsonObject head = stored.getAsJsonArray("PosHeads").get(0).getAsJsonObject();
        assertFalse(head.get("IsOnHold").getAsBoolean());
        JsonArray pays = head.getAsJsonArray("PosPays");
        assertEquals(2, pays.size());
        assertEquals(4380, pays.get(0).getAsJsonObject().get("Amount").getAsDouble(), 0);
        assertEquals(4, pays.get(1).getAsJsonObject().get("Amount").getAsDouble(), 0);
        // Each pay keeps the rate it was taken at. The USD line records 1500 beside its amount of
        // 4.
        assertEquals(1500, pays.get(1).getAsJsonObject().get("CurRate").getAsDouble(), 0);
        assertFalse(main.findViewById(R.id.GoToCategories).isEnabled());
        menu(main, R.id.action_Pay);   // the paid order's pay screen is locked
        // On the locked screen a touch on Card moves nothing: cash still shows 4380.
        touchName(main, "Card");
        assertEquals("4380", text(payRow(main, "Cash"), R.id.CollectedValue));
        click(main.findViewById(R.id.CancelPay));
        pumpUntil("the paid order", () -> content(main) == visit);

        menu(main, R.id.action_ROpen);
        assertTrue(main.findViewById(R.id.GoToCategories).isEnabled());
    }

    @Test
    public void thePayScreenConvertsTheTotalPaidAndTheRemainderByRate() {
        MainActivity main = logInAndSync(MANAGER, "1");
        sentOrder(main, 1, "Burger");
        menu(main, R.id.action_Pay);

        touchName(main, "USD");
        // The Burger order totals 8880, so the whole total in USD is 8880 / 1500 = 5.92.
        assertEquals("5.92", text(payRow(main, "USD"), R.id.CollectedValue));
        ((EditText) payRow(main, "USD").findViewById(R.id.CollectedValue)).setText("10");
        // Ten USD at 1500 makes 15000 paid in the order's currency.
        assertEquals("15000.00", ((TextView) main.findViewById(R.id.TotalPaidValue)).getText().toString());
        click(payRow(main, "Card").findViewById(R.id.CollectedButton));
        // Nothing remains to collect, so the Card button fills in 0.
        assertEquals("0", text(payRow(main, "Card"), R.id.CollectedValue));
        click(payRow(main, "Cash").findViewById(R.id.RefundedButton));
        // The refund is what was paid beyond the total: 15000 - 8880 = 6120.
        assertEquals("6120", text(payRow(main, "Cash"), R.id.RefundedValue));
        assertEquals("6120.00", ((TextView) main.findViewById(R.id.TotalRefundedValue)).getText().toString());
        touchName(main, "Card");   // the whole total on one row again: the total paid follows
        // Putting the whole total on Card drops the USD amount, so the total paid falls back to
        // 8880.
        assertEquals("8880.00", ((TextView) main.findViewById(R.id.TotalPaidValue)).getText().toString());
    }

    @Test
    public void paySendAndCloseFreesTheTable() {
        MainActivity main = logInAndSync(MANAGER, "1");
        String id = sentOrder(main, 2, "Pizza").getRstVisit().getID();
        menu(main, R.id.action_PayAndSendAndCloseVisit);
        touchName(main, "Card");
        click(main.findViewById(R.id.AceeptPay));
        backToTheTables(main);

        assertEquals(StubState.CLOSED, server.state().visitState(id));
        // The table's colour is refreshed after the screen returns, so the free state is polled.
        pumpUntil("the free table", () -> isFree(main, 2));
    }

    @Test
    public void printReachesTheServerAndCloseFreesTheTable() {
        MainActivity main = logInAndSync(MANAGER, "1");
        final String id = sentOrder(main, 3, "Cake").getRstVisit().getID();
        menu(main, R.id.action_PrintOrder);
        pumpUntil("the print", () -> server.state().printed().contains(id));

        menu(main, R.id.action_CloseVisit);
        backToTheTables(main);
        assertEquals(StubState.CLOSED, server.state().visitState(id));
        pumpUntil("the free table", () -> isFree(main, 3));
    }

    @Test
    public void deleteRemovesTheOrderOnBothSides() {
        MainActivity main = logInAndSync(MANAGER, "1");
        String id = sentOrder(main, 4, "Water").getRstVisit().getID();
        menu(main, R.id.action_DeleteOrder);
        // Deleting asks for confirmation, and the positive button carries it out.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        backToTheTables(main);

        assertEquals(StubState.DELETED, server.state().visitState(id));
        // Besides the server marking it DELETED, the order is gone from the local store.
        assertNull(rstVisitController.find(main, id));
        pumpUntil("the free table", () -> isFree(main, 4));
    }

    @Test
    public void mergeLeavesOneOrderWithBothLinesAndTables() {
        final MainActivity main = logInAndSync(MANAGER, "1");
        String second = sentOrder(main, 5, "Tea").getRstVisit().getID();
        // Leaves the first order so the second one can be opened on another table. Table 6's order
        // then becomes the master of the merge.
        main.onBackPressed();
        backToTheTables(main);
        final VisitFragment master = sentOrder(main, 6, "Burger");
        menu(main, R.id.action_Merge_Order);
        final RecyclerView orders = main.findViewById(R.id.rvShowallOrder);
        // The merge list of orders on hold is waited for before a card is picked from it.
        pumpUntil("the orders on hold", () -> orders.getAdapter() != null);
        click(row(orders, R.id.FlagTableNumberValue, "5"));
        click(main.findViewById(R.id.Aceept));
        // The merge is done once the master shows two item lines: its Burger and the merged Tea.
        pumpUntil("the merged order", () -> content(main) == master && master.getRstVisit().getPosHeads().get(0).getPosItems().size() == 2);

        assertEquals(StubState.MERGED, server.state().visitState(second));
        JsonObject merged = server.state().visit(master.getRstVisit().getID());
        assertEquals(2, merged.getAsJsonArray("rstTableActions").size());
        assertEquals(2, merged.getAsJsonArray("PosHeads").get(0).getAsJsonObject().getAsJsonArray("PosItems").size());
        // The master's table label joins both tables' codes.
        assertEquals("5+6", master.TableNumber.getText().toString());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rvorder)).getAdapter().getItemCount());
    }

    @Test
    public void theRestrictiveProfileIsRefusedAndAnUnsentOrderIsNotMerged() {
        MainActivity main = logInAndSync(WAITER, "2");
        String id = sentOrder(main, 1, "Tea").getRstVisit().getID();
        for (int action : new int[]{R.id.action_Pay, R.id.action_PayAndSendAndCloseVisit, R.id.action_CloseVisit, R.id.action_ROpen}) {
            menu(main, action);
            // Each of these four actions gives the same refusal toast to the waiter's profile.
            assertEquals(main.getString(R.string.NoPermission), ShadowToast.getTextOfLatestToast());
        }
        menu(main, R.id.action_DeleteOrder);
        // Delete refuses with its own message, and the order stays open on the screen and on the
        // server.
        assertEquals(main.getString(R.string.Message_YouDontHavePermession), ShadowToast.getTextOfLatestToast());
        assertTrue(content(main) instanceof VisitFragment);
        assertEquals(StubState.OPEN, server.state().visitState(id));

        // Adding an item leaves the order with unsent changes, which merge refuses.
        addItems(main, "Coffee");
        menu(main, R.id.action_Merge_Order);
        assertEquals(main.getString(R.string.TheMasterVisitNotSendBeforeMerge), ShadowToast.getTextOfLatestToast());
    }
}
