/*
 * Switches the app's language at runtime. It sets the JVM default Locale, then pushes a
 * configuration carrying that locale into a context's Resources so later string lookups resolve in
 * the new language.
 */
package com.elrorix.Mizan_Android_Rest.Other;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class Change {

    public static String myTheme;

    // Change Language
    public static void Language(String valueLanguage, Activity activity) {

        Locale locale = new Locale(valueLanguage);
        Locale.setDefault(locale);

        // Works on a copy so the live configuration object is not changed before
        // updateConfiguration applies it. This Activity overload reads from the activity's
        // resources but writes to its base context's resources.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(locale);
        activity.getBaseContext().getResources().updateConfiguration(configuration,
                activity.getBaseContext().getResources().getDisplayMetrics());
    }
    public static void Language(String valueLanguage, Context context) {

        Locale locale = new Locale(valueLanguage);
        Locale.setDefault(locale);

        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

}
