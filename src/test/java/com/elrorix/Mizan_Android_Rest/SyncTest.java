/*
 * Robolectric tests of the data sync, run through AppTest's helpers against its server. One checks
 * the store's counts and the stored open-table action type after a sync started from the order
 * screen. One leaves the update screen before the reply and waits for the store to fill. One stops
 * the server to see the failure text and the retry button.
 */
package com.elrorix.Mizan_Android_Rest;

import android.view.View;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.rstSection;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.robolectric.RuntimeEnvironment;

import io.objectbox.BoxStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@Category(OpensStore.class)
public class SyncTest extends AppTest {

    @Test
    public void aSyncFillsTheStoreAndReturnsToTheTables() {
        MainActivity main = logInAndSync(MANAGER, "1");
        openFreeTable(main, 3);
        sync(main);   // picked from the order screen: the tables' late E6 reply must not stop the app

        // The store comes from MyApplication, so these counts see what the app wrote during the
        // sync.
        BoxStore store = ((MyApplication) RuntimeEnvironment.getApplication()).getBoxStore();
        assertEquals(2, store.boxFor(rstSection.class).count());
        assertEquals(10, store.boxFor(rstTable.class).count());
        assertTrue(store.boxFor(Mat.class).count() > 0);
        assertEquals("8a10ffb9-c975-4e2a-be6d-e4f844fed221",
                RuntimeEnvironment.getApplication().getSharedPreferences("Main", 0).getString("OpenTableActionType_ID", null));
        // every server call goes through the app's one request queue, whose pool has four network threads
        assertTrue(Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count() <= 4);
    }

    @Test
    public void aSyncLeftBeforeItsReplyStillFillsTheStore() {
        logIn(MANAGER, "1");
        MainActivity main = startMain();
        BoxStore store = ((MyApplication) RuntimeEnvironment.getApplication()).getBoxStore();
        // The store starts with no tables here, so the later count of 10 can only come from this
        // sync.
        assertEquals(0, store.boxFor(rstTable.class).count());
        selectDrawerItem(main, R.id.nav_Updatedata);
        main.findViewById(R.id.startUpdate).performClick();
        assertFalse(main.findViewById(R.id.startUpdate).isEnabled());   // a second tap starts no second sync
        // Switching to the tables screen leaves the update screen before the reply has arrived;
        // pumpUntil then waits for the stored table count to reach 10.
        selectDrawerItem(main, R.id.nav_Tables);
        pumpUntil("the stored tables", () -> store.boxFor(rstTable.class).count() == 10);
    }

    @Test
    public void aSyncAgainstAStoppedServerShowsFailAndRetry() {
        logIn(MANAGER, "1");
        final MainActivity main = startMain();
        // Stopping the server after startMain means the main screen is already up before requests
        // start failing.
        server.stop();
        selectDrawerItem(main, R.id.nav_Updatedata);
        main.findViewById(R.id.startUpdate).performClick();
        pumpUntil("the failure", () -> main.findViewById(R.id.Retry).getVisibility() == View.VISIBLE);

        assertEquals(main.getString(R.string.Fail), ((TextView) main.findViewById(R.id.TextStatreProcess)).getText().toString());
        // After Retry the start button must be visible again, so a new sync can be started.
        main.findViewById(R.id.Retry).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.startUpdate).getVisibility());
    }
}
