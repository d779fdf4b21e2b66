/*
 * Robolectric tests for taking an order on MainActivity against the in-process server from
 * AppTest. They cover opening a table, picking items from categories, editing order lines,
 * choosing agents and sending. Each test logs in and works the screen through clicks and dialogs.
 * It then checks the JSON the server stored, and in places the local ObjectBox store and the
 * totals on screen. The helpers here fill the number dialog, fetch the latest platform dialog and
 * type into the toolbar search. Sends and server replies are awaited with pumpUntil or AppTest's
 * send.
 */
package com.elrorix.Mizan_Android_Rest;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;
import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTable_;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit_;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.objectbox.BoxStore;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Taking an order: open a table, add items, send (J7, J8, J13-J17, J24, J25, J37). */
@Category(OpensStore.class)
public class OrderTest extends AppTest {

    /** Types into the number dialog on screen (a support AlertDialog) and presses OK. */
    static void enter(String number) {
        // The first EditText found in the dialog's view gets the number, and then OK is clicked.
        android.support.v7.app.AlertDialog d = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        find(d.getWindow().getDecorView(), EditText.class).setText(number);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The dialog on screen (the app's DialogFragments build android.app.AlertDialogs). */
    static AlertDialog dialog() {
        // Unlike enter(), this casts to the platform AlertDialog type.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void search(MainActivity main, String text) {
        ((SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
        // The query is set without submitting. The idle lets the filter it triggers update the
        // list before a test counts its items.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewOrderOnAFreeTableIsSentWithItsItems() {
        MainActivity main = logInAndSync(MANAGER, "1");
        // Opening table 1 creates the visit whose id is looked up on the server at the end.
        VisitFragment visit = openFreeTable(main, 1);
        click(main.findViewById(R.id.GoToCategories));
        // The same rv id shows the categories first and then, once a category is chosen, that
        // category's items.
        click(row(main.findViewById(R.id.rv), R.id.country_name, "Meals"));
        RecyclerView items = main.findViewById(R.id.rv);
        // Two presses of plus and one of minus leave one Pizza.
        click(row(items, R.id.itemname, "Pizza").findViewById(R.id.operateadd));
        click(row(items, R.id.itemname, "Pizza").findViewById(R.id.operateadd));
        click(row(items, R.id.itemname, "Pizza").findViewById(R.id.operateminus));
        click(row(items, R.id.itemname, "Pizza").findViewById(R.id.dropdownab));
        popupItem(main.getString(R.string.menu_change_unit));
        // Index 1 is the second unit, which the server later receives as Unit 2 at 12000.
        dialog().getListView().setItemChecked(1, true);
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The quantity field opens the number dialog, which enter() fills with 2.
        click(row(items, R.id.itemname, "Burger").findViewById(R.id.quntity));
        enter("2");
        Configuration turned = new Configuration(main.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The configuration change is delivered straight to the activity, and the Burger's
        // quantity of 2 must still be shown afterwards.
        main.onConfigurationChanged(turned);   // the screen turns: the items and their choices stay
        assertEquals("2", ((TextView) row(items, R.id.itemname, "Burger").findViewById(R.id.quntity)).getText().toString());
        click(row(items, R.id.itemname, "Burger").findViewById(R.id.note));
        // Picks the first preset note, whose text arrives on the server as the Burger's remark.
        dialog().getListView().performItemClick(null, 0, 0);
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Accepting moves the chosen items into the order before it is sent.
        click(main.findViewById(R.id.Aceept));
        send(main);

        assertEquals(main.getString(R.string.TheVisitSend), ShadowToast.getTextOfLatestToast());
        // The send button is disabled after a successful send.
        assertFalse(main.findViewById(R.id.btnSendServer).isEnabled());
        String id = visit.getRstVisit().getID();
        JsonObject head = server.state().visit(id).getAsJsonArray("PosHeads").get(0).getAsJsonObject();
        // The subtitle shows the code the server gave the order's head.
        assertEquals(head.get("Code").getAsString(), main.getSupportActionBar().getSubtitle().toString());
        JsonArray lines = head.getAsJsonArray("PosItems");
        // The server lists Burger before Pizza.
        JsonObject burger = lines.get(0).getAsJsonObject(), pizza = lines.get(1).getAsJsonObject();
        assertEquals(2, pizza.get("Unit").getAsInt());
        assertEquals(12000, pizza.get("UnitPrice").getAsDouble(), 0);
        assertEquals(1, pizza.get("Qty").getAsDouble(), 0);
        assertEquals(2, burger.get("Qty").getAsDouble(), 0);
        assertEquals(8000, burger.get("UnitPrice").getAsDouble(), 0);
        assertEquals("بدون بصل / No onions\n", burger.get("Remarks").getAsString());
        // Both lines are taxed at 11%: (12000 + 2 × 8000) × 1.11 = 31080.
        assertEquals((12000 + 2 * 8000) * 1.11, head.get("Total").getAsDouble(), 0.001);

        back(main);
        // The sent order is also kept in the local store, and its table row is opened and linked
        // to the visit.
        BoxStore store = ((MyApplication) main.getApplication()).getBoxStore();
        assertNotNull(store.boxFor(rstVisit.class).query().equal(rstVisit_.ID, id).build().findUnique());
        rstTable table = store.boxFor(rstTable.class).query().equal(rstTable_.ID, "9f71232b-4717-4675-b089-3fc9f30447c5").build().findUnique();
        assertEquals(TableStatus.Opened, table.getStatus());
        assertEquals(id, table.getRstVisit_ID());
    }

    @Test
    public void aLongPressOnAFreeTableOpensOnlyItsMenu() {
        final MainActivity main = logInAndSync(MANAGER, "1");
        View card = row(tableGrid(main), R.id.Table_Name, "1");
        // Keeps the latest dialog from before the gesture, so a new dialog shown by the touch
        // would be noticed.
        Dialog before = ShadowDialog.getLatestDialog();
        long t = SystemClock.uptimeMillis();
        // Sends a real touch sequence. After the finger goes down, the looper runs past the tap
        // and long-press timeouts, so the long press fires before the finger lifts.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout()));
        card.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());   // lifting the finger starts no table check
        // The table's menu is still there to choose from, and choosing from it then creates the
        // new order.
        popupItem(main.getString(R.string.menu_add_new_order));
        pumpUntil("the new visit", () -> content(main) instanceof VisitFragment
                && ((VisitFragment) content(main)).getRstVisit().getCode() != null);
    }

    @Test
    public void reopeningATableShowsItsOrderAndWarnsWhenTheServerClosedIt() {
        final MainActivity main = logInAndSync(MANAGER, "1");
        String id = openFreeTable(main, 1).getRstVisit().getID();
        // Tea at 1500 and Coffee at 2500 give the 4000 shown when the order is reopened.
        addItems(main, "Tea", "Coffee");
        send(main);
        back(main);
        tapTable(main, 1);
        pumpUntil("the order", () -> content(main) instanceof VisitFragment);
        row(main.findViewById(R.id.rvorder), R.id.itemnameOrder, "Tea");
        row(main.findViewById(R.id.rvorder), R.id.itemnameOrder, "Coffee");
        assertEquals("4000", ((TextView) main.findViewById(R.id.TotalPriceValue)).getText().toString());

        back(main);
        // The server closes the visit as if another device had done it, without telling the app.
        server.state().visitEvent(JsonParser.parseString("{EventType:'Close',Visit_ID:'" + id + "'}").getAsJsonObject(), MANAGER);
        tapTable(main, 1);
        pumpUntil("the warning", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog warning = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.thisTableClosed), ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        assertFalse(content(main) instanceof VisitFragment);   // the closed order does not open behind the warning
        // Confirming the warning lets the app free the table locally.
        click(warning.getButton(DialogInterface.BUTTON_POSITIVE));
        final io.objectbox.Box<rstTable> tables = ((MyApplication) main.getApplication()).getBoxStore().boxFor(rstTable.class);
        // The table row in the local store goes back to available, and the card takes the free
        // colour.
        pumpUntil("the table states", () -> tables.query().equal(rstTable_.ID, "9f71232b-4717-4675-b089-3fc9f30447c5")
                .build().findUnique().getStatus() == TableStatus.Avaliable);
        assertEquals(main.getColor(R.color.color_with_statut_table),
                ((CardView) row(tableGrid(main), R.id.Table_Name, "1")).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void anOrderLeftBeforeItsSendIsAnsweredStillReachesTheServer() {
        MainActivity main = logInAndSync(MANAGER, "1");
        VisitFragment visit = openFreeTable(main, 1);
        addItems(main, "Tea");
        rstVisit before = visit.getRstVisit();
        // Send is pressed and the screen is left at once, before the reply arrives.
        main.findViewById(R.id.btnSendServer).performClick();
        back(main);
        // The reply still replaces the fragment's visit, and the server holds the single Tea line.
        pumpUntil("the reply", () -> visit.getRstVisit() != before);
        assertEquals(1, server.state().visit(before.getID()).getAsJsonArray("PosHeads").get(0).getAsJsonObject().getAsJsonArray("PosItems").size());

        // a refusal that comes after the screen was left: the order is deleted on another device meanwhile
        String second = openFreeTable(main, 2).getRstVisit().getID();
        addItems(main, "Tea");
        // The server deletes the second visit before it is sent, so this send is refused.
        server.state().visitEvent(JsonParser.parseString("{EventType:'Delete',Visit_ID:'" + second + "'}").getAsJsonObject(), MANAGER);
        main.findViewById(R.id.btnSendServer).performClick();
        // This is the sending dialog on screen at the click. It must close once the refusal
        // arrives, even though the screen was left.
        Dialog sending = ShadowDialog.getLatestDialog();
        back(main);
        pumpUntil("the refusal", () -> !sending.isShowing());
    }

    @Test
    public void aTableTakenOnAnotherDeviceWarnsThenShowsTheServersOrder() {
        final MainActivity main = logInAndSync(MANAGER, "1");
        RecyclerView grid = tableGrid(main);
        // The server already holds a visit on the table id that the tables tests call HALL_2, with
        // two of one item at 2500 each.
        server.state().saveVisit(JsonParser.parseString("{ID:'6d1e3c52-7a6b-4d0e-9c1f-2b8a5e4f3d21',"
                + "rstTableActions:[{rstTable_ID:'0277e940-b411-44d6-bc7b-92a0f3db4d64'}],"
                + "PosHeads:[{PosItems:[{Mat_ID:'3347c438-c0d0-4ed9-8855-6ab1b60d9af4',Qty:2,UnitPrice:2500,Unit:1}]}]}").getAsJsonObject());
        // The grid still shows table 2 as free, so tapping it runs into the server's newer state.
        click(row(grid, R.id.Table_Name, "2"));
        pumpUntil("the warning", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog warning = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.thisTableChanged), ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        click(warning.getButton(DialogInterface.BUTTON_POSITIVE));
        // After the warning, the server's order is opened instead of a new one.
        pumpUntil("the order from the server", () -> content(main) instanceof VisitFragment
                && ((VisitFragment) content(main)).getRstVisit().getCode() != null);
        row(main.findViewById(R.id.rvorder), R.id.itemnameOrder, "Coffee");
        // Two at 2500 make the 5000 total.
        assertEquals("5000", ((TextView) main.findViewById(R.id.TotalPriceValue)).getText().toString());
    }

    @Test
    public void theSearchFiltersTheCategoriesAndTheItems() {
        MainActivity main = logInAndSync(MANAGER, "1");
        openFreeTable(main, 1);
        click(main.findViewById(R.id.GoToCategories));
        // "Des" leaves a single category.
        search(main, "Des");
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv)).getAdapter().getItemCount());
        click(row(main.findViewById(R.id.rv), R.id.country_name, "Desserts"));
        // Cake is chosen before the second search narrows the list to one item.
        click(row(main.findViewById(R.id.rv), R.id.itemname, "Cake").findViewById(R.id.operateadd));
        search(main, "Ice");
        // Only Ice cream matches "Ice".
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv)).getAdapter().getItemCount());
        TextView ice = row(main.findViewById(R.id.rv), R.id.itemname, "Ice cream").findViewById(R.id.quntity);
        assertEquals(main.getResources().getColor(R.color.GREY300), ice.getCurrentTextColor());   // none chosen: not Cake's highlight
        click(row(main.findViewById(R.id.rv), R.id.itemname, "Ice cream").findViewById(R.id.operateadd));
        click(main.findViewById(R.id.Aceept));   // the item chosen before the search is kept too
        row(main.findViewById(R.id.rvorder), R.id.itemnameOrder, "Cake");
        row(main.findViewById(R.id.rvorder), R.id.itemnameOrder, "Ice cream");
    }

    @Test
    public void plusAndMinusOnAnOrderLineChangeItsQuantityAndTheTotal() {
        MainActivity main = logInAndSync(MANAGER, "1");
        String id = openFreeTable(main, 1).getRstVisit().getID();
        addItems(main, "Tea");
        View tea = row(main.findViewById(R.id.rvorder), R.id.itemnameOrder, "Tea");
        // One Tea from addItems, plus two and minus one, leaves 2. At 1500 each, that is 3000 for
        // both the line and the order.
        click(tea.findViewById(R.id.operateaddOrder));
        click(tea.findViewById(R.id.operateaddOrder));
        click(tea.findViewById(R.id.operateminusOrder));
        assertEquals("2", ((TextView) tea.findViewById(R.id.quntityOrder)).getText().toString());
        assertEquals("3000", ((TextView) tea.findViewById(R.id.priceTotalOrderDetail)).getText().toString());
        assertEquals("3000", text(main, R.id.TotalPriceValue));
        click(tea.findViewById(R.id.quntityOrder));
        // Typing 5 replaces the quantity, giving 5 × 1500 = 7500.
        enter("5");
        assertEquals("7500", text(main, R.id.TotalPriceValue));
        send(main);
        // The server receives the typed quantity.
        assertEquals(5, server.state().visit(id).getAsJsonArray("PosHeads").get(0).getAsJsonObject()
                .getAsJsonArray("PosItems").get(0).getAsJsonObject().get("Qty").getAsDouble(), 0);
    }

    @Test
    public void aRemarkAndAUnitChosenOnOrderLinesAreSent() {
        MainActivity main = logInAndSync(MANAGER, "1");
        String id = openFreeTable(main, 1).getRstVisit().getID();
        addItems(main, "Burger", "Water");
        click(row(main.findViewById(R.id.rvorder), R.id.itemnameOrder, "Burger").findViewById(R.id.noteOrder));
        // Position 1 is the second preset note, and the free text typed next is added after it.
        dialog().getListView().performItemClick(null, 1, 1);
        find(dialog().getWindow().getDecorView(), EditText.class).setText("no salt\nwell done");
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        click(row(main.findViewById(R.id.rvorder), R.id.itemnameOrder, "Burger").findViewById(R.id.noteOrder));
        // Opening the note dialog again and confirming leaves the remark unchanged.
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));   // opened again and kept as it was
        click(row(main.findViewById(R.id.rvorder), R.id.itemnameOrder, "Water").findViewById(R.id.dropdownabOrder));
        popupItem(main.getString(R.string.menu_change_unit));
        // Index 2 is the third unit, which is sent as Unit 3 at a unit price of 5400.
        dialog().getListView().setItemChecked(2, true);
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("5400", ((TextView) row(main.findViewById(R.id.rvorder), R.id.itemnameOrder, "Water").findViewById(R.id.priceOrderDetail)).getText().toString());
        send(main);

        JsonArray lines = server.state().visit(id).getAsJsonArray("PosHeads").get(0).getAsJsonObject().getAsJsonArray("PosItems");
        // The preset and each typed line are joined with newlines into one remark.
        assertEquals("جبنة إضافية / Extra cheese\nno salt\nwell done", lines.get(0).getAsJsonObject().get("Remarks").getAsString());
        assertEquals(3, lines.get(1).getAsJsonObject().get("Unit").getAsInt());
        assertEquals(5400, lines.get(1).getAsJsonObject().get("UnitPrice").getAsDouble(), 0);
    }

    @Test
    public void anAgentPickedFromSeveralMatchesIsSent() {
        MainActivity main = logInAndSync(MANAGER, "1");
        String id = openFreeTable(main, 1).getRstVisit().getID();
        menu(main, R.id.action_change_agent_mr);
        final AlertDialog agentMr = dialog();
        EditText name = agentMr.findViewById(R.id.lookup_edit);
        name.requestFocus();
        // A single letter matches several accounts, so the lookup opens a pick list over the agent
        // dialog.
        name.setText("a");
        click(agentMr.findViewById(R.id.lookup_image));
        pumpUntil("the pick list", () -> dialog() != agentMr);
        ListView picks = find(dialog().getWindow().getDecorView(), ListView.class);
        // Four accounts match.
        assertEquals(4, picks.getAdapter().getCount());
        for (int i = 0; i < picks.getAdapter().getCount(); i++)
            if (picks.getAdapter().getItem(i).equals("Sara Haddad")) picks.performItemClick(null, i, i);
        // The picked name also fills the Mr field.
        assertEquals("Sara Haddad", ((TextView) agentMr.findViewById(R.id.editMr)).getText().toString());
        click(agentMr.getButton(DialogInterface.BUTTON_POSITIVE));
        send(main);
        JsonObject sent = server.state().visit(id);
        // The picked account's id and name are sent with the visit.
        assertEquals("b3e705a0-b689-4120-b86e-6118264f20ff", sent.get("AgentAcc_ID").getAsString());
        assertEquals("Sara Haddad", sent.get("Mr").getAsString());

        menu(main, R.id.action_change_agent_mr);
        // Reopening the dialog looks the account up again by its stored id and shows its name.
        pumpUntil("the account by its id", () -> "Sara Haddad".equals(((TextView) dialog().findViewById(R.id.lookup_edit)).getText().toString()));
    }

    @Test
    public void aRefreshShowsAChangeMadeOnTheServer() {
        final MainActivity main = logInAndSync(MANAGER, "1");
        final VisitFragment visit = openFreeTable(main, 1);
        addItems(main, "Tea");
        send(main);
        JsonObject changed = server.state().visit(visit.getRstVisit().getID());
        // A Coffee line at 2500 is added to the server's copy of the sent order.
        changed.getAsJsonArray("PosHeads").get(0).getAsJsonObject().getAsJsonArray("PosItems").add(JsonParser.parseString(
                "{Mat_ID:'3347c438-c0d0-4ed9-8855-6ab1b60d9af4',Qty:1,UnitPrice:2500,Unit:1}"));
        server.state().saveVisit(changed);
        final rstVisit before = visit.getRstVisit();
        menu(main, R.id.action_refreshOrder);
        // The refresh replaces the fragment's visit, and the total becomes 1500 + 2500 = 4000.
        pumpUntil("the refresh", () -> visit.getRstVisit() != before);
        row(main.findViewById(R.id.rvorder), R.id.itemnameOrder, "Coffee");
        assertEquals("4000", text(main, R.id.TotalPriceValue));
    }
}
