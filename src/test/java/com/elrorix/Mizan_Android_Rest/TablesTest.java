/*
 * Robolectric tests of the tables screen and the drawer, run against AppTest's server. Table
 * states are set by saving a visit straight into the server's state. The app's cards are then read
 * back as "code=colour" strings and compared with the free and opened card colours. A refresh from
 * the toolbar menu must pick up a table opened after the sync, and other tests cover the search
 * filter and the two drawer items that leave the main screen.
 */
package com.elrorix.Mizan_Android_Rest;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Category(OpensStore.class)
public class TablesTest extends AppTest {

    /**
     * Ids of the tables with codes 3 and 4 in the first tab, as the card assertions below pair
     * them.
     */
    private static final String HALL_3 = "9808c181-a2eb-42f7-8a0c-c92c37a40b7e", HALL_4 = "4beba074-f802-4b5c-9ee8-cf3ee6579868";

    /** Opens the table on the server as a posted visit does. */
    private void openOnServer(String tableId) {
        // The visit has one table action carrying only the table id. StubState.saveVisit gives
        // such an action the open action type, so tableState reports the table as Opened.
        JsonObject action = new JsonObject(), visit = new JsonObject();
        action.addProperty("rstTable_ID", tableId);
        visit.addProperty("ID", UUID.randomUUID().toString());
        visit.add("rstTableActions", new JsonArray());
        visit.getAsJsonArray("rstTableActions").add(action);
        // Saves into the server's state directly rather than over HTTP, so no Authorization header
        // is involved.
        server.state().saveVisit(visit);
    }

    /** The cards of the first tab (Hall), as "code=colour". */
    private static List<String> hallCards(MainActivity main) {
        // Idles the main looper first so pending layout and adapter updates are applied before the
        // children are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView rv = main.findViewById(R.id.rvTable);
        List<String> cards = new ArrayList<>();
        // Only the RecyclerView's attached children are read, so a card scrolled out of view would
        // be missing from the list.
        for (int i = 0; i < rv.getChildCount(); i++) {
            CardView cv = (CardView) rv.getChildAt(i);
            // The colour is the card's default background colour as an int, the same form as the
            // resource colours it is compared with.
            cards.add(((TextView) cv.findViewById(R.id.Table_Name)).getText() + "=" + cv.getCardBackgroundColor().getDefaultColor());
        }
        return cards;
    }

    private static Menu toolbarMenu(MainActivity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void theTabsAndCardsShowTheServersStates() {
        // The table is opened before the first sync, so its state is already on the server when
        // the app first asks.
        openOnServer(HALL_3);
        final MainActivity main = logInAndSync(MANAGER, "1");
        int free = main.getResources().getColor(R.color.color_with_statut_table);
        final int opened = main.getResources().getColor(R.color.color_with_statut_table_with_order);

        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Hall", tabs.getTabAt(0).getText());
        assertEquals("Terrace", tabs.getTabAt(1).getText());
        // The states arrive after the sync, so pumpUntil waits for table 3 to show the opened
        // colour before the free tables 1 and 4 are checked.
        pumpUntil("the states", () -> hallCards(main).contains("3=" + opened));
        assertTrue(hallCards(main).contains("1=" + free));
        assertTrue(hallCards(main).contains("4=" + free));

        openOnServer(HALL_4);
        // Runs the refresh menu item directly. Table 4, opened just before, must then turn to the
        // opened colour.
        toolbarMenu(main).performIdentifierAction(R.id.action_refreshStatusTables, 0);
        pumpUntil("the refresh", () -> hallCards(main).contains("4=" + opened));
    }

    @Test
    public void theSearchKeepsOnlyTheMatchingTables() {
        MainActivity main = logInAndSync(MANAGER, "1");
        // The first tab holds six cards before the search, so a single remaining card shows the
        // filter took effect.
        pumpUntil("the cards", () -> hallCards(main).size() == 6);

        ((SearchView) toolbarMenu(main).findItem(R.id.action_search).getActionView()).setQuery("5", false);
        // setQuery with submit false only changes the query text, so the list must filter on the
        // text change itself.
        List<String> cards = hallCards(main);
        assertEquals(1, cards.size());
        assertTrue(cards.get(0).startsWith("5="));
    }

    @Test
    public void changeUserOpensTheLogin() {
        logIn(MANAGER, "1");
        MainActivity main = startMain();
        selectDrawerItem(main, R.id.nav_ChangUser);

        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutClosesAndClearsTheLogInFlag() {
        logIn(MANAGER, "1");
        MainActivity main = startMain();
        selectDrawerItem(main, R.id.nav_LogOutAndClose);

        assertTrue(main.isFinishing());
        // The default of true makes a missing flag fail the check, so only a stored false passes.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("Main", 0).getBoolean("LogIn", true));
    }
}
