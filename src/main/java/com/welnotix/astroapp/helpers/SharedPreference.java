/*
 * Thin wrapper over one private SharedPreferences file, with typed setters and getters.
 */
package com.welnotix.astroapp.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file; values are committed at once.
 */
public class SharedPreference {
    private static final String PREF_NAME = "astroapp_preferences";
    private SharedPreferences preferences;

    public SharedPreference(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setKeyValues(String key, String value) {
        // commit writes synchronously on the calling thread. Each setter opens its own editor, so
        // saving nine keys means nine separate commits.
        preferences.edit().putString(key, value).commit();
    }

    public void setKeyValues(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public void setKeyValues(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    /**
     * A missing key reads as an empty string, false or 0, so callers can't tell an unset key from
     * a stored default.
     */
    public String getStringValues(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolValues(String key) {
        return preferences.getBoolean(key, false);
    }

    public int getIntValues(String key) {
        return preferences.getInt(key, 0);
    }
}
