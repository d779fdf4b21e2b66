/*
 * Runs the app's launcher start under Robolectric against a local StubServer and prints what
 * happened; it asserts nothing. It prints the server's port, the toasts shown, the activity the
 * splash started next, and whether the splash finished. The server address is written into the
 * default shared preferences before the splash is built, so the values are stored before its
 * lifecycle runs. The server is stopped in finally, even when the start throws.
 */
package com.elrorix.Mizan_Android_Rest;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches splash_activity as Android's launcher does, against the
 * server replacement, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which port() reads back for both the preference
        // and the printout.
        StubServer server = StubServer.start(0);
        try {
            // commit() writes synchronously and returns before the activity is built below.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("editip", "127.0.0.1")
                    .putString("editport", String.valueOf(server.port()))
                    .commit();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            splash_activity splash = Robolectric.buildActivity(splash_activity.class, launch).setup().get();
            // Polls at most 100 times with 20 ms sleeps, about two seconds in all. Each pass idles
            // the main looper so work posted to the main thread runs, and the loop ends early once
            // the splash is finishing.
            for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("Server replacement on 127.0.0.1:" + server.port());
            System.out.println("Toasts shown: " + ShadowToast.shownToastCount() + ", the last: " + ShadowToast.getTextOfLatestToast());
            Intent next = shadowOf(splash).getNextStartedActivity();
            // getNextStartedActivity gives null when the splash started nothing, hence the
            // "nothing" branch.
            System.out.println("Goes to: " + (next == null ? "nothing" : next.getComponent().getShortClassName()));
            System.out.println("Splash finished: " + splash.isFinishing());
        } finally {
            server.stop();
        }
    }
}
