package com.elrorix.Mizan_Android_Rest;

import android.os.Bundle;

import com.elrorix.Mizan_Android_Rest.Fragment.SettingsFragment;

/**
 * The settings screen: MainActivity's shell (SettingsFragment sets its title through it) with
 * SettingsFragment as its content.
 */
public class SettingsActivity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, new SettingsFragment())
                .commit();
    }
}
