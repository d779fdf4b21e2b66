/*
 * Drives LoginActivity against AppTest's stub server: the profile list from E3, a correct login, a
 * refused password, empty or unknown user names, and the gear button that opens SettingsActivity.
 * Each test first calls openLogin, which waits until smartDeviceProfileList is filled, so typed
 * names can be matched against the loaded profiles. signIn only fills the two fields and clicks.
 * Each test then runs the main looper itself until the outcome shows.
 */
package com.elrorix.Mizan_Android_Rest;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginSettingsTest extends AppTest {

    private LoginActivity login;

    private AutoCompleteTextView user() {
        return login.findViewById(R.id.autoCompleteUserName);
    }

    /** LoginActivity with READ_PHONE_STATE granted, once E3 has filled the user list. */
    private void openLogin() {
        // The permission is granted before the activity is built, so it is already in place during
        // setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // pumpUntil runs the main looper, where the profile reply is delivered, and fails the test
        // after 20 seconds.
        pumpUntil("the profiles", () -> login.smartDeviceProfileList != null);
    }

    private void signIn(String name, String password) {
        user().setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
    }

    @Test
    public void theRightPasswordOpensMainAndKeepsTheSession() {
        // A stored editprofile of "manager" makes the screen pre-fill the user field, which then
        // shows "Manager".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("editprofile", "manager").commit();
        openLogin();
        assertEquals("Manager", user().getText().toString());

        signIn(user().getText().toString(), "1");
        // Waiting for isFinishing, as AppTest.logIn does, lets the reply reach the "Main"
        // preferences checked below.
        pumpUntil("the login", login::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences main = login.getSharedPreferences("Main", 0);
        assertEquals(MANAGER, main.getString("Profile_ID", null));
        assertEquals("1", main.getString("Password", null));
        assertEquals("RestaurantDB", main.getString("ServerAndDataBaseName", null));
        // The expected PosType_ID is read from the first seed profile, so the check follows the
        // stub's seed data.
        assertEquals(server.state().seed().getAsJsonArray("Profiles").get(0).getAsJsonObject().get("PosType_ID").getAsString(),
                main.getString("PosType_ID", null));
        // The device must keep the same PosSession_ID that the stub server opened for the manager.
        assertEquals(server.state().posSession(MANAGER), main.getString("PosSession_ID", null));
        assertTrue(main.getBoolean("LogIn", false));
    }

    @Test
    public void aWrongPasswordShowsTheServersTextAndStays() {
        openLogin();
        signIn("Manager", "9");
        // The toast must show the server's own refusal text, not a local message.
        pumpUntil("the refusal", () -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyOrUnknownUserShowsErrorEmptyFieldAndSendsNothing() {
        openLogin();
        // A count of 2 shows that E3 has loaded before the bad names are tried.
        assertEquals(2, user().getAdapter().getCount());   // Manager and Waiter, from E3
        for (String name : new String[]{"", "Nobody"}) {
            signIn(name, "1");
            assertEquals(login.getString(R.string.errorEmptyField), ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());   // no "CheckUserPassword" progress
        }
        // No session for the manager on the stub server shows that neither attempt reached it.
        assertNull(server.state().posSession(MANAGER));
    }

    @Test
    @Category(OpensStore.class)
    public void theGearOpensTheSettingsWhereAChangedAddressIsKeptForTheSplash() {
        openLogin();
        login.findViewById(R.id.log_in_setting).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment in R.id.content is the settings screen, cast to PreferenceFragmentCompat to
        // reach its rows.
        PreferenceFragmentCompat prefs = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.content);

        // Adapter positions 2 and 3 depend on the order of the preference rows, so a row added
        // above them shifts these indexes.
        editRow(prefs, 2, "10.1.2.3");   // the rows of editip and editport
        editRow(prefs, 3, "8080");
        SharedPreferences app = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals("10.1.2.3", app.getString("editip", null));
        assertEquals("8080", app.getString("editport", null));
    }

    /** Taps a text preference's row and confirms its dialog with the given text. */
    private static void editRow(PreferenceFragmentCompat prefs, int row, String text) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // looper must have shown the list before this.
        prefs.getListView().findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        // The positive button commits the typed text to the default shared preferences, which the
        // test reads back.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
