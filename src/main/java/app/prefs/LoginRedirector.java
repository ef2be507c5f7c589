package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import logging.LogConfig;

/**
 * String values the location SDK keeps between runs (download ETags, model settings), in the
 * "location_sdk" preferences of the application. Without an application context reads give the
 * default and writes are dropped.
 */
public final class LoginRedirector {
    public static final String PREFS_NAME = "location_sdk";

    private LoginRedirector() {
    }

    private static SharedPreferences prefs() {
        Context context = LogConfig.appContext;
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
