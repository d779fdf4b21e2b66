package com.elrorix.Mizan_Android_Rest;

import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Taking an order: open a table, add items, send (J7, J8, J13-J17, J24, J25, J37). */
public class OrderTest extends AppTest {

    @Test
    public void aNewOrderOnAFreeTableIsSentWithItsItems() {
        MainActivity main = logInAndSync(MANAGER, "1");
        VisitFragment visit = openFreeTable(main, 1);
        addItems(main, "Tea", "Burger");
        send(main);

        assertEquals(main.getString(R.string.TheVisitSend), ShadowToast.getTextOfLatestToast());
        JsonObject head = server.state().visit(visit.getRstVisit().getID()).getAsJsonArray("PosHeads").get(0).getAsJsonObject();
        assertEquals(head.get("Code").getAsString(), main.getSupportActionBar().getSubtitle().toString());
        JsonArray lines = head.getAsJsonArray("PosItems");
        assertEquals(1500, lines.get(0).getAsJsonObject().get("UnitPrice").getAsDouble(), 0);
        assertEquals(8000, lines.get(1).getAsJsonObject().get("UnitPrice").getAsDouble(), 0);
        assertEquals(11, lines.get(1).getAsJsonObject().get("VATRate").getAsDouble(), 0);
        assertEquals(1500 + 8000 * 1.11, head.get("Total").getAsDouble(), 0.001);
    }
}
