package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import logging.LogConfig;

/**
 * JSON values of the locator's cloud configuration, kept in the "locator_config" preferences of
 * the application.
 */
public final class ConfigStore {
    public static final String PREFS_NAME = "locator_config";
    public static final ConfigStore instance = new ConfigStore();

    private ConfigStore() {
    }

    /**
     * The stored object under key; defaultValue when there is none, it is not a JSON object, or
     * the application context is not known yet.
     */
    public JSONObject getJson(String key, JSONObject defaultValue) {
        Context context = LogConfig.appContext;
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String text = prefs.getString(key, null);
        if (text == null) {
            return defaultValue;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
