/*
 * Start screen that applies the saved language and server settings, then on each resume compares
 * today with two fixed dates to decide whether the app may run, and asks the server whether its
 * version suits this app. A suitable or accepted version leads to an automatic login with
 * credentials saved in preferences, opening the main screen on success and the login screen
 * otherwise. If the server check fails while the static FirstTime flag is still set, the settings
 * screen opens instead so the connection can be configured; later failures still try the login.
 */
package com.elrorix.Mizan_Android_Rest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.elrorix.Mizan_Android_Rest.Controller.CheckController;
import com.elrorix.Mizan_Android_Rest.Controller.LoginController;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Model.CheckResult;
import com.elrorix.Mizan_Android_Rest.Model.Login;
import com.elrorix.Mizan_Android_Rest.Other.Change;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

@SuppressWarnings("all")
public class splash_activity extends Activity {
    String uid;
    Runnable yourRunnable;
    final Handler handler = new Handler();
    /**
     * Static, so it lasts for the process; it is cleared after the first failed check sends the
     * user to settings, and the accessors below let other screens read or reset it.
     */
    static Boolean FirstTime=true;
    private final static int Read_Phone_State_PERMISSION_CONSTANT = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ((MyApplication)getApplication()).OnCreateActivity();
        setContentView(R.layout.activity_splash);
        try {
            // Change.Language gets an empty default while localization defaults to "en" when no
            // language is saved.
            SharedPreferences Preference = PreferenceManager.getDefaultSharedPreferences(this);
            Change.Language(Preference.getString("list_lang", ""),this);
            localization.setLanguage(Preference.getString("list_lang", "en"));
            // The host and port stored here are read by the controllers that make the requests
            // below.
            ServiceUrl.setIP(Preference.getString("editip", "192.168.1.105"));
            ServiceUrl.setPort(Preference.getString("editport", "50100"));
        }
        catch (Exception ex)
        {

        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // This runs on every resume, so the date check and the server request repeat each time the
        // screen comes back.
        boolean agree;
        boolean Warining;
        try {
            DateFormat vformatter = new SimpleDateFormat("dd/MM/yyyy");
            Date datenow = new Date();
            String enddateString = "30/9/2020";
            String WariningdateString = "20/9/2020";
            Date endDate = vformatter.parse(enddateString);
            Date WariningDate = vformatter.parse(WariningdateString);

            // Both flags can hold at once: after the warning date but before the end date the app
            // warns and still continues.
            agree = datenow.before(endDate);
            Warining = datenow.after(WariningDate);

            // The && binds before ||, so the run continues either when uid is in the allow list or
            // while agree holds.
            if (uid != null && GlobalVriable.getAllow().indexOf(uid) >= 0  ||  agree)
            {
                if (Warining)
                {
                    Toast.makeText(getApplicationContext(), getString(R.string.Message_ErrorStopProgramWillFinishDate)+"(1026)", Toast.LENGTH_LONG).show();
                }

                // The request is asynchronous; finishSplash gets 0 with the parsed CheckResult on
                // success, and 1 with null on error.
                CheckController.GetFromServerAndResponse(this, new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        MyResponse.onSuccessResponse(getApplicationContext(),response);
                        Gson gson = MyGson.Get();
                        CheckResult checkResult = gson.fromJson(response.toString(), CheckResult.class);
                        finishSplash(0, checkResult);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MyResponse.onErrorResponse(getApplicationContext(),error);
                        finishSplash(1, null);
                    }
                });
            }
            else
                {
                    // Past the end date the stop message is shown and the screen closes without
                    // contacting the server.
                    Toast.makeText(getApplicationContext(), getString(R.string.Message_ErrorStopProgramFinishDate)+"(1025)", Toast.LENGTH_LONG).show();
                    finish();
            }
        }
        catch (Exception ex)
        {

        }

    }
    @Override
  public void finish() {

        super.finish();
    }
     /**
      * An error code of 0 means pCheckResult was parsed from a response; any other code comes with
      * null.
      */
     void finishSplash(int error,CheckResult pCheckResult)   {
        try {
            if (error == 0) {


                // An unsuitable version opens a dialog where the user chooses between logging in
                // anyway and closing the screen.
                if (!pCheckResult.ISSuitable())   {
                    AlertDialog.Builder alert = new AlertDialog.Builder(this);
                    String title = "This Version is not suitable ";
                    String message = "this Apk suit with Mizan version :" + CheckResult.getSuitableMizanVersion() + "\nCurrentMizanVersion:" + pCheckResult.getHighMizanVersion() + "\nif you continue may be this program will crash";
                     if (pCheckResult.ISBiggerThanMinMizanVersion())
                    {

                    }
                    alert.setTitle(title);
                    alert.setMessage(message);
                    alert.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            GoToLogInActivity();
                        }
                    });

                    alert.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    AlertDialog dialog = alert.create();
                    dialog.show();
                } else {
                    GoToLogInActivity();

                }
            } else {
                // no server reachable on first start: open the settings to configure the connection
                if (FirstTime)
                {
                    // Cleared before leaving, so a later failure in this process goes to the login
                    // attempt instead of settings again.
                    FirstTime = false;
                    Intent intent = new Intent(splash_activity.this, SettingsActivity.class);
                    startActivity(intent);
                    finish();

                } else {
                    // A later failure still tries the login, whose error handler falls back to the
                    // login screen.
                    GoToLogInActivity();

                }
            }
        } catch(Exception ex){
        }



    }

    void GoToLogInActivity()    {
        // Saved credentials are copied into GlobalVriable for later requests; any value never
        // saved comes back as null.
        SharedPreferences mypref = getSharedPreferences("Main", MODE_PRIVATE);
        GlobalVriable.setProfile_ID(mypref.getString("Profile_ID",null));
        GlobalVriable.setPassword(mypref.getString("Password",null));
        GlobalVriable.setServerAndDataBaseName(mypref.getString("ServerAndDataBaseName",null));

        Login vLogin=new Login();
        vLogin.setProfile_ID(GlobalVriable.getProfile_ID());
        vLogin.setPassword(GlobalVriable.getPassword());
        vLogin.setServerAndDataBaseName(GlobalVriable.getServerAndDataBaseName());
        // Kept in a local because inside the anonymous listeners this refers to the listener, not
        // the activity.
        final Activity splash_activity = this;

        LoginController.SendToServerAndResponse(this, vLogin, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MyResponse.onSuccessResponse(splash_activity,response);
                Gson gson = MyGson.Get();
                Login resultLogin = gson.fromJson(response.toString(), Login.class);
                // The login result is stored globally before choosing the next screen.
                GlobalVriable.setLogIn(resultLogin.getReslut());

                // Each branch finishes the splash after starting the next screen, so Back does not
                // return here.
                if (resultLogin.getReslut().equals(true)) {
                    Intent intent = new Intent(splash_activity, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(splash_activity, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error sends the user to the login screen to sign in by hand.
                Intent intent = new Intent(splash_activity, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Paired with the OnCreateActivity call made in onCreate.
        super.onDestroy();
        ((MyApplication)getApplication()).OnDestroyActivity();
    }

    public static Boolean getFirstTime() {
        return FirstTime;
    }

    public static void setFirstTime(Boolean firstTime) {
        FirstTime = firstTime;
    }
}
