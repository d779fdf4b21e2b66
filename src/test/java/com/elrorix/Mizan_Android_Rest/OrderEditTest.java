package com.elrorix.Mizan_Android_Rest;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.elrorix.Mizan_Android_Rest.Model.BillType;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.NumberString;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing an order: the line menu and the order menu (J18-J23, J26, J27), a concurrent change (J38). */
@Category(OpensStore.class)
public class OrderEditTest extends AppTest {

    @Test
    public void theManagersLineEditsOfAReopenedOrderAreKeptAndReachTheServer() {
        MainActivity main = logInAndSync(MANAGER, "1");
        String id = openFreeTable(main, 1).getRstVisit().getID();
        addItems(main, "Tea", "Coffee", "Burger", "Salad");
        send(main);   // the server prints the lines; the manager may still edit them
        back(main);
        tapTable(main, 1);   // the order as this device kept it
        pumpUntil("the order", () -> content(main) instanceof VisitFragment);

        lineMenu(main, "Tea", R.id.action_change_unitprice);       // J18
        type(null, "2000");
        lineMenu(main, "Tea", R.id.action_change_unitprice);       // an emptied price leaves it as it was
        type(null, "");
        lineMenu(main, "Burger", R.id.action_change_discrate);     // J19: 800 of 8000 is 10 %
        AlertDialog rate = type(R.id.editvalue, "800");
        assertEquals("10.0", ((TextView) shadowOf(rate).getView().findViewById(R.id.editrate)).getText().toString());
        lineMenu(main, "Coffee", R.id.action_make_item_free);      // J20
        lineMenu(main, "Salad", R.id.action_delete_OrderDetails);  // J21
        assertEquals("DeleteSalad", ShadowToast.getTextOfLatestToast());
        TextView total = ((VisitFragment) content(main)).TotalPrice;   // the total follows each line edit at once
        assertEquals(NumberString.ToString(2000 + 0 + 7200 * 1.11), total.getText().toString());
        lineMenu(main, "Tea", R.id.action_return_mat);             // J22: a negative copy of the printed line
        assertEquals("-2000", ((TextView) lineRow(main, 3).findViewById(R.id.priceTotalOrderDetail)).getText().toString());
        assertEquals(NumberString.ToString(2000 + 0 + 7200 * 1.11 - 2000), total.getText().toString());
        lineMenu(main, "Coffee", R.id.action_Open_detail_OrderDetails);  // J23
        assertEquals("open_Detail", ShadowToast.getTextOfLatestToast());
        back(main);
        tapTable(main, 1);   // the edits were kept on leaving
        pumpUntil("the order", () -> content(main) instanceof VisitFragment);
        lineMenu(main, "Burger", R.id.action_change_discrate);
        assertEquals("800.0", ((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(R.id.editvalue)).getText().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        send(main);

        JsonObject head = server.state().visit(id).getAsJsonArray("PosHeads").get(0).getAsJsonObject();
        JsonArray lines = head.getAsJsonArray("PosItems");
        assertEquals(4, lines.size());
        assertEquals(2000, line(lines, 0, "UnitPrice"), 0);
        assertEquals(100, line(lines, 1, "DiscRate"), 0);
        assertEquals(10, line(lines, 2, "DiscRate"), 0);
        assertEquals(-1, line(lines, 3, "Qty"), 0);
        assertEquals(2000, line(lines, 3, "UnitPrice"), 0);
        assertEquals(2000 + 0 + 7200 * 1.11 - 2000, head.get("Total").getAsDouble(), 0.001);
        assertEquals(NumberString.ToString(head.get("Total").getAsDouble()), ((VisitFragment) content(main)).TotalPrice.getText().toString());
    }

    /** J22 twice: a line of 2 returned, the return brought back to -1, then returned again: only the 1 left. */
    @Test
    public void aSecondReturnTakesOnlyWhatTheFirstLeft() {
        MainActivity main = logInAndSync(MANAGER, "1");
        VisitFragment visit = openFreeTable(main, 2);
        addItems(main, "Tea");
        click(lineRow(main, 0).findViewById(R.id.operateaddOrder));
        lineMenu(main, "Tea", R.id.action_return_mat);
        click(lineRow(main, 1).findViewById(R.id.operateaddOrder));
        lineMenu(main, "Tea", R.id.action_return_mat);
        assertEquals(-1, visit.getRstVisit().getPosHeads().get(0).getPosItems().get(2).getQty(), 0);
    }

    @Test
    public void theWaiterMayNotEditPricesOrPrintedLinesButMayChangePersonsAndTheOrderDiscount() {
        MainActivity main = logInAndSync(WAITER, "2");
        VisitFragment visit = openFreeTable(main, 1);
        addItems(main, "Tea", "Burger");
        lineMenu(main, "Tea", R.id.action_change_unitprice);   // prices are never his to change
        assertEquals(main.getString(R.string.NoPermission), ShadowToast.getTextOfLatestToast());
        send(main);
        for (int item : new int[]{R.id.action_change_unitprice, R.id.action_change_discrate, R.id.action_make_item_free,
                R.id.action_delete_OrderDetails, R.id.action_Open_detail_OrderDetails}) {
            ShadowToast.reset();
            lineMenu(main, "Burger", item);
            assertEquals(main.getString(R.string.NoPermission), ShadowToast.getTextOfLatestToast());
        }
        assertFalse(visit.getRstVisit().isEdit());
        assertFalse(main.findViewById(R.id.btnSendServer).isEnabled());

        menu(main, R.id.action_changePersonNumber);      // J26
        type(null, "4");
        menu(main, R.id.action_change_discrate);         // J27: 10 % of 9500 is 950
        AlertDialog rate = type(R.id.editrate, "10");
        assertEquals("950.0", ((TextView) shadowOf(rate).getView().findViewById(R.id.editvalue)).getText().toString());
        assertEquals("(-10%)", visit.RateValue.getText().toString());
        send(main);

        JsonObject sent = server.state().visit(visit.getRstVisit().getID());
        JsonObject head = sent.getAsJsonArray("PosHeads").get(0).getAsJsonObject();
        assertEquals(4, sent.get("PersonNo").getAsInt());
        assertEquals(10, head.get("DiscRate").getAsDouble(), 0);
        assertEquals(950, head.get("DiscValue").getAsDouble(), 0);
        assertEquals(1500 * 0.9 + 8000 * 0.9 * 1.11, head.get("Total").getAsDouble(), 0.001);
        assertEquals(NumberString.ToString(head.get("Total").getAsDouble()), visit.TotalPrice.getText().toString());
        assertEquals("4", visit.PersonNumber.getText().toString());
    }

    /** Scrolling reuses the rows: the waiter's sent lines stay unedited, his new lines below them keep their buttons. */
    @Test
    public void scrollingTheWaitersOrderNeitherEditsItsSentLinesNorLocksItsNewOnes() {
        MainActivity main = logInAndSync(WAITER, "2");
        openFreeTable(main, 1);
        addItems(main, "Tea", "Coffee", "Water", "Cake", "Burger", "Pizza");
        send(main);
        RecyclerView lines = main.findViewById(R.id.rvorder);
        scroll(lines, 60);
        scroll(lines, -60);
        assertFalse(main.findViewById(R.id.btnSendServer).isEnabled());
        addItems(main, "Salad", "Ice cream");
        lines = main.findViewById(R.id.rvorder);
        scroll(lines, 60);
        View last = lines.getChildAt(lines.getChildCount() - 1);
        assertEquals("Ice cream", ((TextView) last.findViewById(R.id.itemnameOrder)).getText().toString());
        assertTrue(last.findViewById(R.id.operateaddOrder).isShown());
        assertTrue(lines.getChildAt(lines.getChildCount() - 2).findViewById(R.id.operateaddOrder).isShown());
    }

    /** J38 with LetUserChoise: each table's order is changed on the server after this device sent and left it. */
    @Test
    public void anOrderChangedOnTheServerFirstOffersBothCopiesAndEndsWithTheChosenOne() {
        MainActivity main = logInAndSync(MANAGER, "1");
        String[] ids = new String[3];
        for (int table = 1; table <= 3; table++) {
            ids[table - 1] = openFreeTable(main, table).getRstVisit().getID();
            addItems(main, "Tea");
            send(main);
            back(main);   // the local copy is kept on leaving
            JsonObject other = server.state().visit(ids[table - 1]);
            other.getAsJsonArray("PosHeads").get(0).getAsJsonObject().getAsJsonArray("PosItems").get(0).getAsJsonObject().addProperty("Qty", 5);
            server.state().saveVisit(other);   // another device sends the order with 5 teas
        }

        choose(main, 1, 0);   // apply the order from this device: E9 with the local copy
        pumpUntil("the local copy on the server", () -> teas(server.state().visit(ids[0])) == 1);
        back(main);

        choose(main, 2, 1);   // apply the order from the server: E8
        pumpUntil("the server's copy on the screen", () -> teas(((VisitFragment) content(main)).getRstVisit()) == 5);
        assertEquals("5", qty(main));
        back(main);

        choose(main, 3, 2);   // review the server's order, then apply the one from this device
        pumpUntil("the server's copy for review", () -> main.findViewById(R.id.btnApplyFromMobile).isShown());
        assertEquals("5", qty(main));
        click(main.findViewById(R.id.btnApplyFromMobile));
        pumpUntil("the local copy on the server", () -> teas(server.state().visit(ids[2])) == 1);
        assertEquals("1", qty(main));
        menu(main, R.id.action_refreshOrder);   // the order's menu is back once the review ended
    }

    /** The head discount comes before VAT, or is taken off the pre-VAT line when VAT goes on the items' value only. */
    @Test
    public void theOrderOfDiscountsAndVatFollowsTheBillType() {
        PosItem item = new PosItem();
        item.setQty(2);
        item.setUnitPrice(50);
        item.setDiscRate(10);
        item.setVATRate(16);
        BillType bill = new BillType();
        GlobalVriable.setBillType(bill);
        assertEquals(85.5 + 13.68, item.getTotalWithVATAndDiscountPosItemAndDiscountPosHead(5), 1e-9);
        bill.setOptHandleVATBillItemsValueOnly(1);
        assertEquals(90 + 14.4 - 4.5, item.getTotalWithVATAndDiscountPosItemAndDiscountPosHead(5), 1e-9);
    }

    // ------------------------------------------------------------------ helpers

    /** Twenty small scrolls, as a finger moves the list. */
    private static void scroll(RecyclerView lines, int dy) {
        for (int i = 0; i < 20; i++) {
            lines.scrollBy(0, dy);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The order screen's line at this position, after a layout pass. */
    private static View lineRow(MainActivity main, int position) {
        android.support.v7.widget.RecyclerView rv = main.findViewById(R.id.rvorder);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv.getChildAt(position);
    }

    private static double line(JsonArray lines, int i, String key) {
        return lines.get(i).getAsJsonObject().get(key).getAsDouble();
    }

    private static double teas(JsonObject visit) {
        return visit.getAsJsonArray("PosHeads").get(0).getAsJsonObject().getAsJsonArray("PosItems").get(0).getAsJsonObject().get("Qty").getAsDouble();
    }

    private static double teas(com.elrorix.Mizan_Android_Rest.Model.rstVisit visit) {
        return visit.getPosHeads().get(0).getPosItems().get(0).getQty();
    }

    private static String qty(MainActivity main) {
        return ((TextView) row(main.findViewById(R.id.rvorder), R.id.itemnameOrder, "Tea").findViewById(R.id.quntityOrder)).getText().toString();
    }

    /** Taps the table; the "someone else changed this order" dialog comes; picks the choice and OK. */
    private static void choose(MainActivity main, int table, int choice) {
        tapTable(main, table);
        pumpUntil("the order", () -> content(main) instanceof VisitFragment);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.OtherPeopleChangeThisOrder), shadowOf(dialog).getTitle().toString());
        dialog.getListView().performItemClick(null, choice, 0);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Opens the line's ▾ menu and picks the item, as the user does. */
    private static void lineMenu(MainActivity main, String name, int itemId) {
        click(row(main.findViewById(R.id.rvorder), R.id.itemnameOrder, name).findViewById(R.id.dropdownabOrder));
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        ListView list = find(popup.getContentView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no such menu item");
    }

    /** Types into the latest dialog's field (its only one when fieldId is null) and presses OK. */
    private static AlertDialog type(Integer fieldId, String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View view = shadowOf(dialog).getView();
        ((EditText) (fieldId == null ? find(view, EditText.class) : view.findViewById(fieldId))).setText(text);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        return dialog;
    }
}
