/*
 * Shows a login form whose user list comes from the server, checks the typed profile and password
 * there, and on success saves the returned session and opens MainActivity. onCreate wires the
 * views and asks for READ_PHONE_STATE, and proceedAfterPermission runs either right away or from
 * onRequestPermissionsResult once the permission is granted. It reads a device id, requests that
 * device's profiles, and SetrstDeviceProfiles fills the autocomplete list and the
 * smartDeviceProfileList field. onclickLogin maps the chosen name back to a profile ID through
 * that field, so logging in needs the profile request to have finished first. afterLogin copies
 * the session into GlobalVriable and the "Main" preferences.
 */
package com.elrorix.Mizan_Android_Rest;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Controller.SessionController;
import com.elrorix.Mizan_Android_Rest.Controller.SmartDeviceProfileController;
import com.elrorix.Mizan_Android_Rest.Model.Session;
import com.elrorix.Mizan_Android_Rest.Model.SmartDeviceProfile;
import com.elrorix.Mizan_Android_Rest.Other.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.Other.MacAdress;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A login screen that offers login via device profile/password.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult,
     * so both places must use this same value.
     */
    private static final int Read_Phone_State_PERMISSION_CONSTANT = 100;

    /**
     * Stays null until the profile request succeeds; onclickLogin refuses to log in while it is
     * null.
     */
    List<SmartDeviceProfile> smartDeviceProfileList;

    /**
     * Display names shown in the autocomplete, in the same order as smartDeviceProfileList;
     * useradapter wraps this list directly, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<String> listUser = new ArrayList<>();
    private ArrayAdapter<String> useradapter;

    // UI references.
    EditText email;
    EditText Editpassword;
    Button LogIn;
    private ImageView btnsetting;
    /**
     * Device identifier sent with the profile request; it falls back to MacAdress.getSerialNumber
     * when the telephony id is null.
     */
    private String uid;

    // Layouts
    LinearLayout lllogin;
    LinearLayout llerror;

    private Toolbar toolbar;
    private AutoCompleteTextView autocompleteUser;
    private ImageView dropdownuser;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // MyApplication.OnCreateActivity here is paired with OnDestroyActivity in onDestroy.
        super.onCreate(savedInstanceState);

        // My UniversalInitializer
        ((MyApplication) getApplication()).OnCreateActivity();

        // Set up the login form.
        setContentView(R.layout.activity_login);

        // Log in Button
        LogIn = (Button) findViewById(R.id.email_sign_in_button);

        // Password
        Editpassword = (EditText) findViewById(R.id.password);

        // Add listener
        LogIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickLogin();
            }
        });

        autocompleteUser = (AutoCompleteTextView) findViewById(R.id.autoCompleteUserName);
        dropdownuser = (ImageView) findViewById(R.id.dropdownusername);
        btnsetting = (ImageView) findViewById(R.id.log_in_setting);

        // With a threshold of 1, suggestions appear after one typed character; the dropdown icon
        // below opens the full list without typing.
        autocompleteUser.setThreshold(1);    //will start working from first character
        useradapter = new ArrayAdapter<>(this, R.layout.hs_simple_drop_down_item_1line, listUser);
        autocompleteUser.setAdapter(useradapter);

        dropdownuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autocompleteUser.showDropDown();
            }
        });

        // Settings replaces this screen, because finish() removes the login activity from the back
        // stack.
        btnsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, SettingsActivity.class);
                startActivity(intent);
                finish();
            }
        });


        // Without the permission, profile loading waits for the user's answer in
        // onRequestPermissionsResult; if it is refused, no profiles are loaded and login cannot
        // proceed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, Read_Phone_State_PERMISSION_CONSTANT);
        } else {
            proceedAfterPermission();
        }

    }

    /**
     * recreate() runs onCreate again, which repeats the permission check and the profile request
     * and rebuilds the user list.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        recreate();
    }

    /**
     * Checks the permission a second time before calling getDeviceId, so a call made without it
     * does nothing after the toast.
     */
    private void proceedAfterPermission() {
        //We've got the permission, now we can proceed further
        Toast.makeText(getBaseContext(), "We got the Read Phone State Permission", Toast.LENGTH_LONG).show();

        TelephonyManager tManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            uid = tManager.getDeviceId();
            if (uid == null) {
                uid = MacAdress.getSerialNumber(getApplicationContext());
            }

            /* Get DeviceProfiles */
            final LoginActivity activity = LoginActivity.this;
            // Modal spinner shown until either the success or the error listener dismisses it.
            final ProgressDialog progress = ProgressDialog.show(LoginActivity.this, getResources().getString(R.string.GetUsers), getResources().getString(R.string.GetUsers), true);
            SmartDeviceProfileController.GetFromServerAndResponse(LoginActivity.this, uid, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    MyResponse.onSuccessResponse(activity, response);

                    // Convert JSON string to Java Object
                    Type listType = new TypeToken<List<SmartDeviceProfile>>() {
                    }.getType();
                    // Parses the JSON array into profiles through the shared MyGson instance,
                    // using a TypeToken so the list element type is kept.
                    List<SmartDeviceProfile> listrstSmartDeviceProfiles = MyGson.Get().fromJson(response.toString(), listType);

                    if (progress != null && progress.isShowing())
                        progress.dismiss();
                    // The dialog is dismissed before the list is filled, so the user sees the
                    // names as soon as the spinner closes.
                    activity.SetrstDeviceProfiles(listrstSmartDeviceProfiles);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    MyResponse.onErrorResponse(activity,error);
                    if (progress != null && progress.isShowing())
                        progress.dismiss();
                    ExceptionHandler.HandlerGeneral(activity,error);
                }
            });


        }
    }

    /**
     * Only the phone-state request code is handled; a denial or an empty grantResults array only
     * shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Read_Phone_State_PERMISSION_CONSTANT: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    proceedAfterPermission();
                } else {
                    Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    /**
     * Builds the display names, then preselects the profile saved in preferences under
     * "editprofile", if there is one.
     */
    public void SetrstDeviceProfiles(List<SmartDeviceProfile> prstDeviceProfileList) {
        // Read once at the start; when it is null, no preselection is made.
        final String DefultProfile = PreferenceManager.getDefaultSharedPreferences(this).getString("editprofile", null);
        this.smartDeviceProfileList = prstDeviceProfileList;
        // An empty list leaves the field blank, and login then fails the name lookup.
        if (this.smartDeviceProfileList.size() > 0) {
            for (SmartDeviceProfile pSmartDeviceProfile : this.smartDeviceProfileList) {
                listUser.add(localization.SwitchStrings(pSmartDeviceProfile.getNameA(), pSmartDeviceProfile.getNameE()));
            }
            useradapter.notifyDataSetChanged();

            // if <DefultProfile> has a value select it in the user field
            if (DefultProfile != null)
                for (SmartDeviceProfile pSmartDeviceProfile : this.smartDeviceProfileList) {
                    // Compares case-insensitively against both NameA and NameE, so a saved "ADMIN"
                    // matches a profile named "admin" in either field. The first match wins, and
                    // focus moves to the password.
                    if (DefultProfile.toUpperCase().equals(pSmartDeviceProfile.getNameA().toUpperCase()) ||
                            DefultProfile.toUpperCase().equals(pSmartDeviceProfile.getNameE().toUpperCase())) {
                        autocompleteUser.setText(localization.SwitchStrings(pSmartDeviceProfile.getNameA(), pSmartDeviceProfile.getNameE()));
                        autocompleteUser.clearFocus();
                        Editpassword.requestFocus();
                        break;
                    }
                }
        }

    }

    // Call this function when user click on Login Button
    public void onclickLogin() {

        // Stays null when the field is empty, the profiles are not loaded, or the typed text
        // matches no display name; the check further down then shows the empty-field message.
        String vrstDeviceProfile_id = null;
        // Check data from user
        if (this.autocompleteUser.getText() == null || this.autocompleteUser.getText().toString().equals("") || this.smartDeviceProfileList == null) {
            Toast.makeText(this, "you have to inert user", Toast.LENGTH_LONG).show();
        } else {

            String rstDeviceProfileName = this.autocompleteUser.getText().toString();
            for (SmartDeviceProfile pSmartDeviceProfile : this.smartDeviceProfileList) {
                // The match is exact and case-sensitive against the same display string used to
                // fill the list, so text typed by hand must equal a suggestion.
                if (localization.SwitchStrings(pSmartDeviceProfile.getNameA(), pSmartDeviceProfile.getNameE()).equals(rstDeviceProfileName)) {
                    vrstDeviceProfile_id = pSmartDeviceProfile.getID();
                    break;
                }
            }
        }

        // Only null is rejected below, so an empty password is still sent to the server.
        String vPassword = null;
        if (Editpassword.getText() != null) {
            vPassword = Editpassword.getText().toString();
        }

        if (vPassword == null || vrstDeviceProfile_id == null) {
            Toast.makeText(this, getString(R.string.errorEmptyField), Toast.LENGTH_LONG).show();
        } else {
            // The session request carries only the profile ID and the password; the server
            // response supplies the other fields read in afterLogin.
            Session vSession = new Session();
            vSession.setProfile_ID(vrstDeviceProfile_id);
            vSession.setPassword(vPassword);

            final LoginActivity activity = LoginActivity.this;
            // Blocks input until the server answers, and is dismissed in both listeners.
            final ProgressDialog progress = ProgressDialog.show(LoginActivity.this, getResources().getString(R.string.CheckUserPassword), getResources().getString(R.string.CheckUserPassword), true);
            SessionController.SendToServerAndResponse(LoginActivity.this, vSession, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MyResponse.onSuccessResponse(activity, response);

                    // Convert JSON string to Java Object
                    Session vSession = MyGson.Get().fromJson(response.toString(), Session.class);
                    if (progress != null && progress.isShowing())
                        progress.dismiss();
                    // The response is parsed into a Session even when it has no PosSession_ID;
                    // afterLogin decides from that field.
                    activity.afterLogin(vSession);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    MyResponse.onErrorResponse(activity, error);
                    if (progress != null && progress.isShowing())
                        progress.dismiss();
                    // IsConnectionException is evaluated, and HandlerGeneral then runs for every
                    // error regardless of the result.
                    boolean b = ExceptionHandler.IsConnectionException(error);
                    if (b) {

                    }
                    ExceptionHandler.HandlerGeneral(activity, error);
                }
            });

        }
    }

    // Call this function after Login Success(after get Session)
    public void afterLogin(Session pSession) {
        // Shown on every successful response, including one without a PosSession_ID, in which case
        // the user stays on this screen.
        Toast.makeText(this, getString(R.string.Message_YouHaveToMakeSync), Toast.LENGTH_LONG).show();

        // A non-null PosSession_ID is the only condition for treating the login as complete.
        if (pSession.getPosSession_ID() != null) {

            GlobalVriable.setProfile_ID(pSession.getProfile_ID());
            GlobalVriable.setServerAndDataBaseName(pSession.getServerAndDataBaseName());
            GlobalVriable.setLogIn(true);
            GlobalVriable.setPassword(pSession.getPassword());
            GlobalVriable.setPosType_ID(pSession.getPosType_ID());
            GlobalVriable.setPosSession_ID(pSession.getPosSession_ID());

            // Values are written back from GlobalVriable getters, so the stored preferences mirror
            // the in-memory session.
            SharedPreferences mypref = getSharedPreferences("Main", MODE_PRIVATE);
            SharedPreferences.Editor mEditor = mypref.edit();

            mEditor.putString("Profile_ID", GlobalVriable.getProfile_ID()).commit();
            mEditor.putString("ServerAndDataBaseName", GlobalVriable.getServerAndDataBaseName()).commit();
            mEditor.putBoolean("LogIn", GlobalVriable.getLogIn()).commit();
            mEditor.putString("Password", GlobalVriable.getPassword()).commit();
            mEditor.putString("PosType_ID", GlobalVriable.getPosType_ID()).commit();
            mEditor.putString("PosSession_ID", GlobalVriable.getPosSession_ID()).commit();

            // finish() removes the login screen, so Back from MainActivity does not return here.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Ends the MyApplication.OnCreateActivity pairing started in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // My UniversalInitializer
        ((MyApplication) getApplication()).OnDestroyActivity();
    }


}
