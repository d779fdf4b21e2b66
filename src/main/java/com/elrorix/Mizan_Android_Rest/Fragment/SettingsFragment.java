/*
 * Shows the preference screen built from connection_settings_prefs and keeps the app's runtime
 * settings in step with the stored values. On resume, and again whenever a stored value changes,
 * updatePreference writes each value into its preference's summary. It also copies known keys to
 * where the app reads them: Change.Language for the language, localization for the table size, and
 * ConnectionClass's static fields for the database connection. The fragment registers as a change
 * listener in onCreatePreferences and unregisters in onDestroy, so changes are applied only while
 * it exists.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceGroup;

import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Other.Change;
import com.elrorix.Mizan_Android_Rest.Other.ConnectionClass;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.R;

import java.util.Locale;

public class SettingsFragment extends PreferenceFragmentCompat implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    ListPreference mLangPreference;
    ListPreference mSizeTablePrefreance;
    ListPreference mThemePreference;
    /**
     * Stays true except between onCreatePreferences finding no stored language and the next change
     * callback, which sets it back.
     */
    Boolean notFirstTilme = true;


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        ((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.settings));

        setPreferencesFromResource(R.xml.connection_settings_prefs, rootKey);
        // The listener is registered before the default language is written below, so that write
        // also reaches onSharedPreferenceChanged.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        mLangPreference = (ListPreference) getPreferenceScreen()
                .findPreference("list_lang");
        mSizeTablePrefreance = (ListPreference) getPreferenceScreen().findPreference("list_Size_Table");

        // A null value means no language has been saved yet. Setting the device language here
        // stores it and fires the change callback while notFirstTilme is false.
        if (mLangPreference.getValue() == null) {
            notFirstTilme = false;
            // to set default value of list perference for Language
            mLangPreference.setValue(Locale.getDefault().getLanguage());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refresh the summary and applied setting of every preference, including those inside groups
        for (int i = 0; i < getPreferenceScreen().getPreferenceCount(); i++) {
            Preference preference = getPreferenceScreen().getPreference(i);
            // Only children one level deep are visited; preferences inside a group nested in
            // another group are not reached.
            if (preference instanceof PreferenceGroup) {
                PreferenceGroup preferenceGroup = (PreferenceGroup) preference;
                for (int j = 0; j < preferenceGroup.getPreferenceCount(); j++) {
                    Preference singlePref = preferenceGroup.getPreference(j);
                    updatePreference(singlePref, singlePref.getKey());
                }
            } else {
                updatePreference(preference, preference.getKey());
            }
        }
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        // findPreference gives null for a key not on this screen, and updatePreference then
        // returns without doing anything.
        Preference pref = findPreference(key);

        updatePreference(pref, key);
        if (key.equals("list_lang")) {
            if (notFirstTilme) {
            }
        }
        // Reset on every change, so only the first callback after the default-language write sees
        // false.
        notFirstTilme = true;
    }

    /**
     * Shows the stored string for key as the summary and, for the listed keys, pushes it into the
     * app's runtime settings; any other key only gets its summary.
     */
    private void updatePreference(Preference preference, String key) {
        if (preference == null)
            return;
        SharedPreferences SP = getPreferenceManager()
                .getSharedPreferences();

        // An unset key shows an empty summary. The database password is never shown.
        String value = SP.getString(key, "");
        preference.setSummary(key.equals("edtpw") ? "" : value);
        // The fallback values below apply only when the key is absent; a stored empty string is
        // passed on as empty.
        switch (key) {
            case "list_lang":
                // "en" is used only if no language is stored, which onCreatePreferences normally
                // prevents by writing the device language first.
                Change.Language(SP.getString("list_lang", "en"), getActivity());
                break;
            case "list_Size_Table":
                localization.setSize_Table(SP.getString(key, "80"));
                break;

            case "edtip":
                ConnectionClass.ip = SP.getString(key, "192.168.1.153");
                break;

            case "edtdbn":
                ConnectionClass.db = SP.getString(key, "Rest1");
                break;

            case "edtun":
                ConnectionClass.un = SP.getString(key, "sa");
                break;

            case "edtpw":
                ConnectionClass.password = SP.getString(key, "<DB_PASSWORD>");
                break;
        }

    }


}
