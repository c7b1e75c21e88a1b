/*
 * Keeps string settings in one private SharedPreferences file. Each with() call builds a new
 * wrapper, but every wrapper reads and writes that same file, so a value saved through one is read
 * by all.
 */
package com.mivalio.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class Prefs {

    private static final String PREFS_NAME = "com.ode.customer.prefs";

    private final SharedPreferences preferences;

    private Prefs(Context context) {
        // The application context is used, so a wrapper never holds on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static Prefs with(Context context) {
        return new Prefs(context);
    }

    public void save(String key, String value) {
        // apply() writes to disk in the background, but getString sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
