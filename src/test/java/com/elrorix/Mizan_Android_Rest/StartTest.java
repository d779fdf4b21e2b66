/*
 * Checks that a plain start stops at the splash screen: setup() runs the splash's lifecycle, after
 * which the latest toast must be the finish-date message followed by "(1025)" and the activity
 * must be finishing.
 */
package com.elrorix.Mizan_Android_Rest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * J1: the licence end date (30/9/2020) has passed, so the start stops at the splash screen.
     */
    @Test
    public void theStartShowsTheExpiryToastAndFinishes() {
        splash_activity splash = Robolectric.buildActivity(splash_activity.class).setup().get();

        assertEquals(splash.getString(R.string.Message_ErrorStopProgramFinishDate) + "(1025)", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }
}
