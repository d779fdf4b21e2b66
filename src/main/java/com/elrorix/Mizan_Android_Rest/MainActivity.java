/*
 * Main screen of the app. On creation it reads the saved login, session, POS and billing values
 * from the private "Main" preferences into GlobalVriable, builds the toolbar and drawer, and shows
 * SectionFragment. Fragments move between screens through openFragment from ReplaceFragment. It
 * places a fragment in one of three containers and names each back stack entry after the class of
 * the fragment being left in R.id.content; the "VisitFrom..." cases use those names to unwind to a
 * VisitFragment and hand it the updated visit. The hardware back key and the toolbar navigation
 * icon both go through goback, and setActionBarTitle chooses per title whether the drawer or the
 * back arrow is active.
 */
package com.elrorix.Mizan_Android_Rest;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.Fragment.AllVisitOrdersWithSectionsFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.ChoiceVisitrForMergeFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.FilterHeaderVisitsFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.PayFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.PosButtonFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.ReserveVisitFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.SectionFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.ShowOrders;
import com.elrorix.Mizan_Android_Rest.Fragment.Updatedata;
import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.elrorix.Mizan_Android_Rest.Model.Acc;
import com.elrorix.Mizan_Android_Rest.Model.BillType;
import com.elrorix.Mizan_Android_Rest.Model.PrivilageRest;
import com.elrorix.Mizan_Android_Rest.Model.Settings;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.Other.Change;
import com.elrorix.Mizan_Android_Rest.Other.ReplaceFragment;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, ReplaceFragment {

    public static String session = null;
    public static String Profile_id = null;
    public static String PosButtonGroup_id = null;
    public static String PosType_id = null;

    Intent intent;
    NavigationView navigationView;
    Toolbar toolbar;
    DrawerLayout drawer;
    Activity activity;
    /**
     * Lets the toolbar navigation icon act exactly like the back key by routing to goback.
     */
    View.OnClickListener Back = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            goback();
        }
    };
    /**
     * Static, so it reflects the latest onCreate or onDestroy of any instance: true from onCreate
     * until onDestroy.
     */
    static boolean active = false;
    static boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        // Set before super.onCreate, so it is already true while fragments are being restored.
        active = true;
        super.onCreate(savedInstanceState);
        ((MyApplication) getApplication()).OnCreateActivity();
        setContentView(R.layout.activity_main);

        // Missing keys give null for strings and false for LogIn, so GlobalVriable holds nulls
        // until the login or settings screens have saved values.
        SharedPreferences mypref = getSharedPreferences("Main", MODE_PRIVATE);
        GlobalVriable.setProfile_ID(mypref.getString("Profile_ID", null));
        GlobalVriable.setServerAndDataBaseName(mypref.getString("ServerAndDataBaseName", null));
        GlobalVriable.setLogIn((mypref.getBoolean("LogIn", false)));
        GlobalVriable.setPassword(mypref.getString("Password", null));
        GlobalVriable.setPosType_ID(mypref.getString("PosType_ID", null));
        GlobalVriable.setPosButtonGroup_ID(mypref.getString("PosButtonGroup_ID", null));

        GlobalVriable.setReserveTableActionType_ID(mypref.getString("ReserveTableActionType_ID", null));
        GlobalVriable.setOpenTableActionType_ID(mypref.getString("OpenTableActionType_ID", null));
        GlobalVriable.setRstVisitType_ID(mypref.getString("RstVisitType_ID", null));

        // Objects are stored as JSON strings and parsed with MyGson; a missing key is parsed from
        // an empty string instead of null.
        Acc AgentAcc = MyGson.Get().fromJson(mypref.getString("AgentAcc", ""), Acc.class);
        GlobalVriable.setAgentAcc(AgentAcc);
        PrivilageRest privilageRest = MyGson.Get().fromJson(mypref.getString("PrivilageRest", ""), PrivilageRest.class);
        GlobalVriable.setPrivilageRest(privilageRest);
        GlobalVriable.setPosSession_ID(mypref.getString("PosSession_ID", null));

        Settings vOptBillItemFinalCalcMethod = MyGson.Get().fromJson(mypref.getString("OptBillItemFinalCalcMethod", ""), Settings.class);
        GlobalVriable.setOptBillItemFinalCalcMethod(vOptBillItemFinalCalcMethod);

        BillType vBillType = MyGson.Get().fromJson(mypref.getString("BillType", ""), BillType.class);
        GlobalVriable.setBillType(vBillType);

        // Must follow setContentView so the views exist, and must run before any call to
        // setActionBarTitle, which uses the drawer, toolbar and navigationView fields it assigns.
        loadtoolbar();

        // The first SectionFragment is not added to the back stack, so goback sees a count of 0 on
        // this screen and lets the activity close.
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.content, new SectionFragment())
                .commit();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The settings action is consumed here without doing anything.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Clears the whole back stack before every drawer choice, so a screen opened from the
        // drawer starts with no history, and back from it goes through the empty-stack branch of
        // goback.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Intent intent;
        switch (id) {
            case R.id.nav_ChangUser:
                // The activity is finished after starting the new one, so back from the login
                // screen does not return to this instance.
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            // finish() only schedules closing, so the code after it still runs: LogIn is cleared
            // in memory and written with commit(), a synchronous write, and the next onCreate
            // restores the logged-out state.
            case R.id.nav_LogOutAndClose:
                finish();
                GlobalVriable.setLogIn(false);
                SharedPreferences mypref = getSharedPreferences("Main", MODE_PRIVATE);
                SharedPreferences.Editor mEditor = mypref.edit();
                mEditor.putBoolean("LogIn",
                        GlobalVriable.getLogIn()).commit();
                break;

            case R.id.nav_ShowAllOrders:
                fragmentManager.beginTransaction()
                        .replace(R.id.content, new AllVisitOrdersWithSectionsFragment())
                        .commit();
                break;
            case R.id.nav_Tables:
                fragmentManager.beginTransaction()
                        .replace(R.id.content, new SectionFragment()).commit();
                break;
            case R.id.nav_Updatedata:
                fragmentManager.beginTransaction()
                        .replace(R.id.content, new Updatedata()).commit();
                break;
            case R.id.nav_manage:
                intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                finish();
                break;
        }

        // The drawer is closed for every item, including those that finish the activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        goback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("er", "pause");
    }

    @Override
    protected void onDestroy() {
        Log.e("er", "destroy");
        // After the base teardown, the application is told of the destruction, pairing the
        // OnCreateActivity call in onCreate, and active is cleared.
        super.onDestroy();
        ((MyApplication) getApplication()).OnDestroyActivity();
        active = false;
    }

    /**
     * Needs a fragment in R.id.content, which onCreate adds. StackName is the simple class name of
     * that current fragment. Each new screen's back stack entry therefore carries the name of the
     * screen it replaced, and the "VisitFrom..." cases match on that name. An unmatched
     * FragmentType does nothing, and a null one throws, because Java switches on a String by
     * calling its methods.
     */
    @Override
    public void openFragment(String FragmentType, String FragmentPlace, String idSelect, rstVisit prstVisit) {
        Fragment fragmentcourent;
        fragmentcourent = getSupportFragmentManager().findFragmentById(R.id.content);
        String StackName = fragmentcourent.getClass().getSimpleName();

        switch (FragmentType) {
            case "PosButton":
                Fragment fragment = new PosButtonFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Select_Id", idSelect);
                bundle.putSerializable("rstVisit", prstVisit);
                fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction()
                        .replace(getplace(FragmentPlace), fragment).addToBackStack(StackName)
                        .commit();

                break;
            case "VisitFromPosButton":
                // Pop the PosButton entries on top of the stack, then return to the visit
                for (int n = getSupportFragmentManager().getBackStackEntryCount() - 1; n >= 0; n--) {
                    FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(n);
                    String strTag = backEntry.getName();
                    if (!strTag.equals(PosButtonFragment.class.getSimpleName()))
                        break;
                    getSupportFragmentManager().popBackStack();
                }

                getSupportFragmentManager().popBackStackImmediate();

                // The visit is handed over only if the screen restored in R.id.content really is a
                // VisitFragment; otherwise it is dropped.
                Fragment fragment2 = getSupportFragmentManager().findFragmentById(R.id.content);
                if (fragment2 instanceof VisitFragment) {
                    ((VisitFragment) fragment2).SetrstVisit(prstVisit);

                }
                break;


            case "Pay":
                Fragment fragment3 = new PayFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("rstVisit", prstVisit);
                fragment3.setArguments(bundle3);

                getSupportFragmentManager().beginTransaction()
                        .replace(getplace(FragmentPlace), fragment3).addToBackStack(StackName)
                        .commit();

                break;

            case "Visit":
                Fragment fragment4 = new VisitFragment();
                ((VisitFragment) fragment4).setRstVisit(prstVisit);
                getSupportFragmentManager().beginTransaction()
                        .replace(getplace(FragmentPlace), fragment4).addToBackStack(StackName)
                        .commit();

                break;
            case "ReserveVisit":
                Fragment fragment5 = new ReserveVisitFragment();
                ((ReserveVisitFragment) fragment5).setMrstVisit(prstVisit);
                getSupportFragmentManager().beginTransaction()
                        .replace(getplace(FragmentPlace), fragment5).addToBackStack(StackName)
                        .commit();
                break;
            case "VisitFromPay":
                // Same unwinding as "VisitFromPosButton", but it matches entries recorded while a
                // PayFragment was showing.
                for (int n = getSupportFragmentManager().getBackStackEntryCount() - 1; n >= 0; n--) {
                    FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(n);
                    String strTag = backEntry.getName();
                    if (!strTag.equals(PayFragment.class.getSimpleName()))
                        break;
                    getSupportFragmentManager().popBackStack();
                }

                getSupportFragmentManager().popBackStackImmediate();
                Fragment fragment6 = getSupportFragmentManager().findFragmentById(R.id.content);
                if (fragment6 instanceof VisitFragment) {
                    ((VisitFragment) fragment6).SetrstVisit(prstVisit);

                }
                break;
            case "FilterHeaderVisits":
                Fragment fragment7 = new FilterHeaderVisitsFragment();
                getSupportFragmentManager().beginTransaction()
                        .replace(getplace(FragmentPlace), fragment7).addToBackStack(StackName)
                        .commit();
                break;
            case "ShowOrders":
                getSupportFragmentManager().beginTransaction()
                        .replace(getplace(FragmentPlace), new ShowOrders()).addToBackStack(StackName)
                        .commit();
                break;

            case "ChoiceVisitForMerge":
                Fragment fragment8 = new ChoiceVisitrForMergeFragment();
                Bundle bundle8 = new Bundle();
                bundle8.putSerializable("rstVisit", prstVisit);
                fragment8.setArguments(bundle8);

                getSupportFragmentManager().beginTransaction()
                        .replace(getplace(FragmentPlace), fragment8).addToBackStack(StackName)
                        .commit();
                break;
            case "VisitFromMerge":
                // Same unwinding keyed on the merge-selection fragment. The restored VisitFragment
                // also gets refreshFragment with the merged visit, not just the setter.
                for (int n = getSupportFragmentManager().getBackStackEntryCount() - 1; n >= 0; n--) {
                    FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(n);
                    String strTag = backEntry.getName();
                    if (!strTag.equals(ChoiceVisitrForMergeFragment.class.getSimpleName()))
                        break;
                    getSupportFragmentManager().popBackStack();
                }

                getSupportFragmentManager().popBackStackImmediate();
                Fragment fragment9 = getSupportFragmentManager().findFragmentById(R.id.content);
                if (fragment9 instanceof VisitFragment) {
                    ((VisitFragment) fragment9).SetrstVisit(prstVisit);
                    (( VisitFragment  ) fragment9).refreshFragment(prstVisit);
                }
                break;
            case "ShowAllOrderWithId":
                // Opens the same ShowOrders screen as the "ShowOrders" case, but passes idSelect
                // as "Table_Id", while that case passes no arguments.
                Fragment fragment10 = new ShowOrders();
                Bundle bundle10 = new Bundle();
                bundle10.putString("Table_Id", idSelect);
                fragment10.setArguments(bundle10);

                getSupportFragmentManager().beginTransaction()
                        .replace(getplace(FragmentPlace), fragment10).addToBackStack(StackName)
                        .commit();


                break;

        }


    }

    /**
     * Passes a null visit, so cases that store rstVisit hand null to the new fragment.
     */
    @Override
    public void openFragment(String tag, String fragmentPlace, String idSelect) {
        openFragment(tag, fragmentPlace, idSelect, null);

    }

    /**
     * "content2" and "content3" select those containers, and any other value, including "content",
     * selects R.id.content. A null fragmentPlace throws, because equals is called on it.
     */
    public int getplace(String fragmentPlace) {
        int place;
        if (fragmentPlace.equals("content3"))
            place = R.id.content3;
        else if (fragmentPlace.equals("content2"))
            place = R.id.content2;
        else
            place = R.id.content;
        return place;
    }

    /**
     * With a non-empty stack, the filter and reservation screens first get their OK listener run
     * with a null view, so leaving by back follows the same path as confirming. Then one entry is
     * popped asynchronously. With an empty stack, back on SectionFragment uses the default
     * behaviour and closes the activity. On any other screen it returns to SectionFragment first:
     * from Updatedata opened by the drawer, one back press shows the tables and a second one
     * exits.
     */
    public void goback() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragmentcourent = getSupportFragmentManager().findFragmentById(R.id.content);

        if (fragmentManager.getBackStackEntryCount() > 0) {
            if (fragmentcourent instanceof FilterHeaderVisitsFragment) {
                ((FilterHeaderVisitsFragment) fragmentcourent).get_OkListener().onClick(null);
            }
            if (fragmentcourent instanceof ReserveVisitFragment) {
                ((ReserveVisitFragment) fragmentcourent).get_OkListener().onClick(null);
            }
            fragmentManager.popBackStack();
            return;
        } else if (fragmentcourent.getClass().getSimpleName().equals(SectionFragment.class.getSimpleName())) {
            super.onBackPressed();
        } else {
            fragmentManager.beginTransaction()
                    .replace(R.id.content, new SectionFragment()).commit();
        }

    }

    /**
     * Chooses the mode by comparing the title with localized strings, so callers must pass exactly
     * these resource strings. Items and PosPay lock the drawer and hide the arrow; the listed
     * screens lock it and show an up arrow; both route navigation clicks to goback. Any other
     * title unlocks the drawer and installs a new toggle, which takes over the navigation icon
     * again. Throws if loadtoolbar has not yet set drawer and toolbar. The subtitle is cleared on
     * every call.
     */
    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(null);

            if (title.equals(getResources().getString(R.string.Items)) || title.equals(getResources().getString(R.string.PosPay))) {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); //* disable open drawer

                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Back.onClick(v);
                    }
                });

            } else if (title.equals(getString(R.string.Order)) || title.equals(getResources().getString(R.string.ReservVisit)) || title.equals(getString(R.string.Categories))
                    || title.equals(getString(R.string.ShowAllOrders)) || title.equals(getString(R.string.settings)) || title.equals(getResources().getString(R.string.updatedata))
                    || title.equals(getString(R.string.ChoiceVisitForMerge))) {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); //* disable open drawer

                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);

                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Back.onClick(v);
                    }
                });

            } else {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED); //* enable open drawer


                // A fresh toggle is made on each such call; setDrawerListener replaces the
                // previous listener rather than adding one.
                ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                        this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                drawer.setDrawerListener(toggle);
                toggle.syncState();
                navigationView.setNavigationItemSelectedListener(this);

            }

            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * A count of 0 hides the badge.
     */
    public void updateHamburgerBadge(int count) {
        showBadge((TextView) findViewById(R.id.hamburger_badge), count);
    }

    public void updateNotifBadge(int count) {
        showBadge((TextView) findViewById(R.id.notif_badge), count);
    }

    /**
     * The text is set even when the badge is hidden; counts above zero show it, and zero or
     * negative counts remove it from layout. For example, 3 shows "3" and 0 hides it.
     */
    private void showBadge(TextView badge, int count) {
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only TypeOfDilog 1 is dispatched, to DialogForErrorCon; any other value is ignored.
     */
    public void CheckConAndTimeAndShowDialog(int TypeOfDilog) {
        switch (TypeOfDilog) {
            case 1:
                DialogForErrorCon();
                break;
        }
    }

    public void DialogForErrorCon() {

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the language saved under "list_lang" in the default preferences before the
        // base handling, using an empty string when none is saved.
        Change.Language(PreferenceManager.getDefaultSharedPreferences(this).getString("list_lang", ""), this);
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
    }

    /**
     * Assigns the toolbar, drawer and navigationView fields used later by setActionBarTitle. The
     * toggle links the drawer to the toolbar's hamburger icon, and the title starts as app_name
     * until a fragment sets its own.
     */
    public void loadtoolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));

    }
}
