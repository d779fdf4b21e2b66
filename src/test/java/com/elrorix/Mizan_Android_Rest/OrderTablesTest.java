/*
 * Robolectric tests that drive the table grid, the table dialogs and the reservation form on
 * MainActivity against the in-process server from AppTest. Helpers turn a section's grid into a
 * string such as "1F 2R 3O" by card colour, and they type or tick table codes in the tables
 * dialog. They also rebuild a visit's table actions from the server's stored JSON, so both the
 * screen and what was sent can be compared. Main-looper work is run with idle() before views or
 * dialogs are read, and server replies are awaited with pumpUntil, since sending and refreshing
 * finish asynchronously.
 */
package com.elrorix.Mizan_Android_Rest;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.Fragment.ReserveVisitFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J9-J12, J28, J29: the tables of an order, and reservations. */
@Category(OpensStore.class)
public class OrderTablesTest extends AppTest {

    /**
     * HALL and TERRACE are section ids, compared with the grid's rstSection_id argument and the
     * server's rstSection_ID. HALL_2 and HALL_5 are used as rstTable_ID values for visits sent
     * through sendVisit.
     */
    private static final String HALL = "252aab6f-619d-4f40-96fe-4f52e001f506", TERRACE = "77a6d621-9465-48ee-a6f3-119e4b395198",
            HALL_2 = "0277e940-b411-44d6-bc7b-92a0f3db4d64", HALL_5 = "961a96bb-1c1c-46c0-ac88-0c8ddfa2aeff";

    private static void idle() {
        // Runs the tasks queued on the main looper, so posted view and adapter updates are done
        // before a test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cards of a section's tab as code + F (free), R (reserved) or O (opened). */
    private static String states(MainActivity main, String section) {
        // Idles first so each section's adapter has bound its cards before their colours are read.
        idle();
        List<String> cards = new ArrayList<>();
        // Each child fragment of the content holds one section's grid, and only the fragment whose
        // rstSection_id argument matches adds cards. The section check sits in the loop condition,
        // so for any other fragment the loop ends at once.
        for (Fragment f : content(main).getChildFragmentManager().getFragments()) {
            RecyclerView rv = f.getView().findViewById(R.id.rvTable);
            for (int i = 0; section.equals(f.getArguments().getString("rstSection_id")) && i < rv.getChildCount(); i++) {
                // Only cards currently laid out are counted. A colour outside the three known ones
                // becomes "?", so an unexpected state shows up in the compared string instead of
                // being skipped.
                int c = ((CardView) rv.getChildAt(i)).getCardBackgroundColor().getDefaultColor();
                cards.add(((TextView) rv.getChildAt(i).findViewById(R.id.Table_Name)).getText()
                        + (c == main.getColor(R.color.color_with_statut_table) ? "F" : c == main.getColor(R.color.color_with_statut_table_with_order) ? "O"
                        : c == main.getColor(R.color.color_with_statut_table_with_reserve) ? "R" : "?"));
            }
        }
        // A Hall with only table 5 opened reads "1F 2F 3F 4F 5O 6F".
        return String.join(" ", cards);
    }

    private static void waitForStates(MainActivity main, String section, String expected) {
        // The whole string must match, so a partly updated grid keeps the loop pumping until it
        // settles or pumpUntil gives up.
        pumpUntil("the states " + expected, () -> states(main, section).equals(expected));
    }

    /** The card of a Hall table. */
    private static View card(MainActivity main, int code) {
        // Matches the card by the text of its Table_Name inside the first rvTable found on screen.
        return row(main.findViewById(R.id.rvTable), R.id.Table_Name, String.valueOf(code));
    }

    private static Dialog dialog() {
        // Idles before taking the latest dialog, because a click may only post the work that shows
        // it.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void pressOk(Dialog d) {
        ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles after the click, so whatever the button's listener posted has run when the test
        // goes on.
        idle();
    }

    /** A date (year, month from 0, day) or time (hour, minute) chosen with the field's picker. */
    private static void pick(MainActivity main, int field, int... value) {
        // The field's click opens its picker, which then becomes the latest dialog.
        main.findViewById(field).performClick();
        Dialog d = dialog();
        // Date pickers count months from 0, so 4 here is May, as the server's "2031-05-12" shows
        // later.
        if (d instanceof DatePickerDialog) ((DatePickerDialog) d).updateDate(value[0], value[1], value[2]);
        else ((TimePickerDialog) d).updateTime(value[0], value[1]);
        pressOk(d);
    }

    /** The reservation form's agent lookup field. */
    private static EditText agent(MainActivity main) {
        return main.findViewById(R.id.AgentValue).findViewById(R.id.lookup_edit);
    }

    private static EditText tablesText(Dialog d) {
        return d.findViewById(R.id.EditTables);
    }

    /** Ticks or unticks the row of this table in the tables dialog. */
    private static void tick(Dialog d, String code) {
        // Finds the dialog row whose checked text equals the code and clicks that same view, so a
        // row that is already ticked gets unticked.
        click(row(d.findViewById(R.id.rvForChangeTables), R.id.checkedTextView1, code).findViewById(R.id.checkedTextView1));
    }

    private static void assertRefused(MainActivity main, Dialog d) {
        // A refused list is shown in red and its OK button is disabled, so the order cannot be
        // sent with it.
        assertEquals(main.getColor(R.color.Red), tablesText(d).getCurrentTextColor());
        assertFalse(((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
    }

    /** The visit's table actions on the server, as "Hall 3 open", sorted. */
    private String serverTables(String visitId) {
        // The seed supplies the tables with their sections and codes, and the open action type id
        // used to label each action.
        JsonObject seed = server.state().seed();
        List<String> out = new ArrayList<>();
        // For each action, the seed tables are scanned for the one whose ID equals the action's
        // rstTable_ID. A table in any section other than HALL is called Terrace, and any action
        // type other than the open one is called reserve.
        for (JsonElement e : server.state().visit(visitId).getAsJsonArray("rstTableActions"))
            for (JsonElement t : seed.getAsJsonArray("rstTables"))
                if (t.getAsJsonObject().get("ID").equals(e.getAsJsonObject().get("rstTable_ID")))
                    out.add((t.getAsJsonObject().get("rstSection_ID").getAsString().equals(HALL) ? "Hall " : "Terrace ")
                            + t.getAsJsonObject().get("Code") + (e.getAsJsonObject().get("rstTableActionType_ID")
                            .equals(seed.get("OpenTableActionType_ID")) ? " open" : " reserve"));
        // Sorting makes the result independent of the order in which the server stores the
        // actions, e.g. "Hall 2 open, Hall 2 reserve".
        Collections.sort(out);
        return String.join(", ", out);
    }

    /** Sends a visit on this Hall table through the app's controller (E9), then refreshes the tables. */
    private String sendVisit(MainActivity main, String actionType, String table) {
        // The visit already has its id before it is sent, so the table action can point at it and
        // the caller can look the visit up on the server afterwards.
        rstVisit visit = new rstVisit();
        visit.setRstSection_ID(HALL);
        rstTableAction a = new rstTableAction();
        a.setRstTable_ID(table);
        a.setRstVisit_ID(visit.getID());
        a.setRstTableActionType_ID(actionType);
        visit.getRstTableActions().add(a);
        // A one-element array lets the success callback set a flag from inside the lambda. An
        // error fails the test with the server's message.
        final boolean[] sent = {false};
        rstVisitController.SendToServerAndResponse(main, visit, r -> sent[0] = true, e -> fail("refused: " + e));
        pumpUntil("the visit", () -> sent[0]);
        // The grid does not change by itself after the send, so the refresh menu item reloads the
        // table states that the following waits compare.
        menu(main, R.id.action_refreshStatusTables);
        return visit.getID();
    }

    /** The order screen, once its visit came from the server. */
    private static VisitFragment orderScreen(MainActivity main) {
        // A code on the visit shows that the server's copy has replaced the one created locally.
        pumpUntil("the order screen", () -> content(main) instanceof VisitFragment && ((VisitFragment) content(main)).getRstVisit().getCode() != null);
        return (VisitFragment) content(main);
    }

    /** The reservation form's Send, until the server's reply is on the screen (E9). */
    private static void sendReservation(MainActivity main) {
        ReserveVisitFragment form = (ReserveVisitFragment) content(main);
        // The reply replaces the form's visit object, so a change of identity from the one held
        // here tells when the reply arrived.
        rstVisit before = form.getMrstVisit();
        click(main.findViewById(R.id.btnSendServer));
        pumpUntil("the reply", () -> form.getMrstVisit() != before);
    }

    private static void waitForReserveScreen(MainActivity main) {
        pumpUntil("the reservation screen", () -> content(main) instanceof ReserveVisitFragment);
        // One more idle lets the form bind its fields once the fragment is in place.
        idle();
    }

    @Test
    public void oneNewOrderOnTablesTypedAndTicked() {
        MainActivity main = logInAndSync(MANAGER, "1");
        // All six Hall tables start free in the seed.
        waitForStates(main, HALL, "1F 2F 3F 4F 5F 6F");
        card(main, 1).performLongClick();
        popupItem(main.getString(R.string.menu_add_new_order_multi_tables));
        Dialog d = dialog();
        // The dialog starts with only the long-pressed table.
        assertEquals("1", tablesText(d).getText().toString());
        // Table 7 does not exist in the Hall, so this list is refused.
        tablesText(d).setText("1, 7");
        assertRefused(main, d);
        tablesText(d).setText("1, 3");
        // Ticking a row appends its code to the typed list, which gives "1, 3, 4".
        tick(d, "4");
        assertEquals("1, 3, 4", tablesText(d).getText().toString());
        pressOk(d);

        VisitFragment order = orderScreen(main);
        // There is one open action per table, all on the same visit.
        assertEquals("Hall 1 open, Hall 3 open, Hall 4 open", serverTables(order.getRstVisit().getID()));
        // The order screen joins the table codes with "+".
        assertEquals("1+3+4", order.TableNumber.getText().toString());
        main.onBackPressed();
        // Leaving the order brings back the grid, where the three tables now show as opened.
        waitForStates(main, HALL, "1O 2F 3O 4O 5F 6F");
    }

    @Test
    public void tablesOfAnOrderMoveWithinTheSectionButNotOntoABusyOne() {
        MainActivity main = logInAndSync(MANAGER, "1");
        // Another visit takes table 5, and the grid then shows that table as opened.
        sendVisit(main, GlobalVriable.getOpenTableActionType_ID(), HALL_5);
        waitForStates(main, HALL, "1F 2F 3F 4F 5O 6F");
        String mine = openFreeTable(main, 1).getRstVisit().getID();
        menu(main, R.id.action_Additional_Tables);
        Dialog d = dialog();
        // Table 5 belongs to the other visit, so this list is refused.
        tablesText(d).setText("1, 5");
        assertRefused(main, d);
        // These ticks release table 1, the order's own table, and leave tables 2 and 3. Those two
        // are what the server and the grid are checked for below.
        tick(d, "1");
        tick(d, "2");
        tick(d, "3");
        pressOk(d);

        // The order screen's table number changes only after the server has answered.
        pumpUntil("the reply", () -> orderScreen(main).TableNumber.getText().toString().equals("2+3"));
        assertEquals("Hall 2 open, Hall 3 open", serverTables(mine));
        main.onBackPressed();
        // Table 1 is free again, and table 5 still belongs to the other visit.
        waitForStates(main, HALL, "1F 2O 3O 4F 5O 6F");
    }

    @Test
    public void anOrderMovesToATableOfAnotherSection() {
        MainActivity main = logInAndSync(MANAGER, "1");
        String mine = openFreeTable(main, 1).getRstVisit().getID();
        menu(main, R.id.action_Additional_Tables_Section);
        Dialog d = dialog();
        ((Spinner) d.findViewById(R.id.spinnersection)).setSelection(1);
        // Position 1 of the section spinner is the Terrace, as the visit's section later confirms.
        // The order has no table there, so the text starts empty.
        idle();
        assertEquals("", tablesText(d).getText().toString());
        tick(d, "2");
        pressOk(d);

        pumpUntil("the reply", () -> orderScreen(main).TableNumber.getText().toString().equals("2"));
        assertEquals("Terrace 2 open", serverTables(mine));
        // Moving the tables also moves the visit itself to the new section.
        assertEquals(TERRACE, server.state().visit(mine).get("rstSection_ID").getAsString());
        main.onBackPressed();
        // The Hall table is released, and Terrace table 2 is opened.
        waitForStates(main, HALL, "1F 2F 3F 4F 5F 6F");
        waitForStates(main, TERRACE, "1F 2O 3F 4F");
    }

    @Test
    public void anOrderWithoutTablesTakesTablesFromBothDialogs() {
        MainActivity main = logInAndSync(MANAGER, "1");
        // This visit is stored straight on the server, as if made elsewhere: it has the seed's
        // agent but no table actions.
        String id = "5b0c7a1e-3d4f-4e2a-9b6c-8f1d2e3a4b5c";   // made on another device, on no table yet
        server.state().saveVisit(JsonParser.parseString("{ID:'" + id + "',rstSection_ID:'" + HALL
                + "',AgentAcc_ID:'" + server.state().seed().get("AgentAcc_ID").getAsString() + "'}").getAsJsonObject());
        selectDrawerItem(main, R.id.nav_ShowAllOrders);
        // The all-orders list shows this visit as its only card.
        pumpUntil("the order's card", () -> ((RecyclerView) main.findViewById(R.id.rvShowallOrder)).getChildCount() == 1);
        click(((RecyclerView) main.findViewById(R.id.rvShowallOrder)).getChildAt(0));
        orderScreen(main);

        // The first dialog is filled and then cancelled, so none of its choices may reach the
        // server.
        menu(main, R.id.action_Additional_Tables);
        Dialog d = dialog();
        tablesText(d).setText("2");
        tick(d, "3");
        assertEquals("2, 3", tablesText(d).getText().toString());
        ((AlertDialog) d).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Only the tables chosen in the section dialog, 4 and 5, end up on the visit.
        menu(main, R.id.action_Additional_Tables_Section);
        d = dialog();
        tablesText(d).setText("4");
        tick(d, "5");
        pressOk(d);
        pumpUntil("the reply", () -> orderScreen(main).TableNumber.getText().toString().equals("4+5"));
        assertEquals("Hall 4 open, Hall 5 open", serverTables(id));
    }

    @Test
    public void aReservationsWindowAndRemarksReachTheServerAndShowAgain() {
        MainActivity main = logInAndSync(MANAGER, "1");
        waitForStates(main, HALL, "1F 2F 3F 4F 5F 6F");
        card(main, 2).performLongClick();
        popupItem(main.getString(R.string.menu_reserve_table));
        waitForReserveScreen(main);
        // The lookup field takes focus before it is typed into. The lookup button then completes
        // the partial name from the server.
        agent(main).requestFocus();
        agent(main).setText("Salam");
        click(main.findViewById(R.id.lookup_image));
        pumpUntil("the agent", () -> agent(main).getText().toString().equals("Salam Hotel"));
        ((EditText) main.findViewById(R.id.MrValue)).setText("Mr Karim");
        ((EditText) main.findViewById(R.id.PersonNoValue)).setText("4");
        ((EditText) main.findViewById(R.id.RemarksReserveValue)).setText("By the window");
        // Start and end fall on the same day, from 19:30 to 21:00. Months are given from 0.
        pick(main, R.id.StartDateReserveValue, 2031, 4, 12);
        pick(main, R.id.StartTimeReserveValue, 19, 30);
        pick(main, R.id.EndDateReserveValue, 2031, 4, 12);
        pick(main, R.id.EndTimeReserveValue, 21, 0);
        main.findViewById(R.id.TablesValue).performClick();
        Dialog d = dialog();
        // Table 3 is added to the long-pressed table 2, which gives "2+3" on the form.
        tick(d, "3");
        pressOk(d);
        assertEquals("2+3", text(main, R.id.TablesValue));
        main.findViewById(R.id.btnSendServer).performClick();
        // The reservation's code appears as the action bar subtitle once the server has answered.
        // As the first visit, it is numbered 1.
        pumpUntil("the reservation's code", () -> "1".equals(String.valueOf(main.getSupportActionBar().getSubtitle())));

        // This is the only visit on the server.
        String id = server.state().visitIds().get(0);
        JsonObject sent = server.state().visit(id);
        assertEquals("Hall 2 reserve, Hall 3 reserve", serverTables(id));
        // The server stores the picked month 4 as 05, and the times with seconds.
        assertEquals("2031-05-12T19:30:00 2031-05-12T21:00:00 By the window 4", String.join(" ", sent.get("StartReserveDateTime").getAsString(),
                sent.get("EndReserveDateTime").getAsString(), sent.get("Remarks").getAsString(), sent.get("PersonNo").getAsString()));
        assertEquals("b6c0bc12-7b37-4ae9-8944-27f3936328af Mr Karim", sent.get("AgentAcc_ID").getAsString() + " " + sent.get("Mr").getAsString());
        main.onBackPressed();
        // Both reserved tables show as reserved, and the others as free.
        waitForStates(main, HALL, "1F 2R 3R 4F 5F 6F");

        // A short click on a reserved card opens its menu, which offers the reservation's
        // information.
        card(main, 3).performClick();
        popupItem(main.getString(R.string.menu_reserve_information));
        waitForReserveScreen(main);
        // The form shows dates as day/month/year and prints minutes without padding, so 21:00
        // reads "21:0".
        assertEquals("12/05/2031 19:30 12/05/2031 21:0 By the window 2+3", String.join(" ",
                text(main, R.id.StartDateReserveValue), text(main, R.id.StartTimeReserveValue), text(main, R.id.EndDateReserveValue),
                text(main, R.id.EndTimeReserveValue), text(main, R.id.RemarksReserveValue), text(main, R.id.TablesValue)));
        ((EditText) main.findViewById(R.id.RemarksReserveValue)).setText("Birthday");
        // Only the remark was changed before the form is sent again.
        sendReservation(main);
        assertEquals("Birthday", server.state().visit(id).get("Remarks").getAsString());

        // After a sync there is no local copy: the form comes from the server (E8), and its Send keeps the reservation.
        main.onBackPressed();
        // Both sections' grids are waited for before the sync, so the sync starts from a settled
        // screen.
        waitForStates(main, TERRACE, "1F 2F 3F 4F");
        waitForStates(main, HALL, "1F 2R 3R 4F 5F 6F");
        sync(main);
        // After the sync, the Hall still shows tables 2 and 3 as reserved.
        waitForStates(main, HALL, "1F 2R 3R 4F 5F 6F");
        card(main, 3).performClick();
        popupItem(main.getString(R.string.menu_reserve_information));
        waitForReserveScreen(main);
        // The form is filled from the server asynchronously, so the test waits for both the remark
        // and the agent's name.
        pumpUntil("the reservation", () -> text(main, R.id.RemarksReserveValue).equals("Birthday") && agent(main).getText().toString().equals("Salam Hotel"));
        assertEquals("Mr Karim 4 12/05/2031 19:30 12/05/2031 21:0 2+3", String.join(" ", text(main, R.id.MrValue), text(main, R.id.PersonNoValue),
                text(main, R.id.StartDateReserveValue), text(main, R.id.StartTimeReserveValue), text(main, R.id.EndDateReserveValue),
                text(main, R.id.EndTimeReserveValue), text(main, R.id.TablesValue)));
        ((EditText) main.findViewById(R.id.PersonNoValue)).setText("7");
        // The visit is taken before Send, so the reply's arrival can be told by a change of
        // identity.
        ReserveVisitFragment form = (ReserveVisitFragment) content(main);
        rstVisit before = form.getMrstVisit();
        main.findViewById(R.id.btnSendServer).performClick();
        // The reply arrives after the screen was left.
        main.onBackPressed();   // left before the reply
        pumpUntil("the reply", () -> form.getMrstVisit() != before);
        // The changed person count is saved, while the tables and times stay as they were.
        assertEquals(7, server.state().visit(id).get("PersonNo").getAsInt());
        assertEquals("Hall 2 reserve, Hall 3 reserve", serverTables(id));
        assertEquals("2031-05-12T19:30:00 2031-05-12T21:00:00", server.state().visit(id).get("StartReserveDateTime").getAsString()
                + " " + server.state().visit(id).get("EndReserveDateTime").getAsString());
        waitForStates(main, HALL, "1F 2R 3R 4F 5F 6F");
    }

    @Test
    public void seatingAReservationOpensTheOrder() {
        MainActivity main = logInAndSync(MANAGER, "1");
        // The reservation is placed on Hall table 2 through the controller, not through the form.
        String reservation = sendVisit(main, GlobalVriable.getReserveTableActionType_ID(), HALL_2);
        waitForStates(main, HALL, "1F 2R 3F 4F 5F 6F");
        card(main, 2).performClick();
        // Seating the reservation opens an order on its table.
        popupItem(main.getString(R.string.menu_add_new_order_reserve));
        assertEquals("2", orderScreen(main).TableNumber.getText().toString());
        menu(main, R.id.action_changePersonNumber);
        // The person number dialog is confirmed as offered, and the send button is expected to be
        // enabled afterwards.
        pressOk(dialog());
        assertTrue(main.findViewById(R.id.btnSendServer).isEnabled());
        main.findViewById(R.id.btnSendServer).performClick();
        // The send button becomes disabled once the server has answered.
        pumpUntil("the reply", () -> !main.findViewById(R.id.btnSendServer).isEnabled());

        // The order is recorded on the reservation's own visit, which now holds both the reserve
        // and the open action for table 2.
        assertEquals("Hall 2 open, Hall 2 reserve", serverTables(reservation));
        main.onBackPressed();
        // Table 2 changes from reserved to opened.
        waitForStates(main, HALL, "1F 2O 3F 4F 5F 6F");
    }
}
