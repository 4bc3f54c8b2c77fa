/*
 * Wraps the default SharedPreferences of the application context behind typed get and add pairs
 * for strings, ints and booleans. Each add call opens its own editor and applies it, so a later
 * get sees the new value at once while the disk write happens in the background.
 */
package com.TelroDor.IranVTour.Utill;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default SharedPreferences; every getter takes the caller's default.
 */
public class EasyPreference {

    private final SharedPreferences preferences;

    private EasyPreference(Context context) {
        // Only the application context is passed on, so the wrapper never keeps a reference to an
        // activity given as context.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static EasyPreference with(Context context) {
        return new EasyPreference(context);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void addString(String key, String value) {
        // apply() does not wait for the disk write and reports no failure.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void addInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void addBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
