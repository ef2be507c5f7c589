package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import app.context.ContextUtils;

/**
 * The location SDK's stored settings (collection and offline-download timing). Reads give the
 * default (0, null) when nothing is stored or the SDK has no context yet.
 */
public final class ConfigStore {
    public static final String FILE = "location_config";

    private ConfigStore() {
    }

    private static SharedPreferences prefs() {
        Context context = ContextUtils.context;
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Stores the text and answers it. */
    public static String saveString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }

    public static void saveInt(int value, String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public static int getInt(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getInt(key, 0);
    }

    /**
     * A stored list of int pairs (JSON, e.g. "[[7,9],[17,19]]" for peak hours); null when none is
     * stored or it cannot be read.
     */
    public static int[][] getIntMatrix(String key) {
        SharedPreferences prefs = prefs();
        String text = prefs == null ? null : prefs.getString(key, null);
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            JSONArray rows = new JSONArray(text);
            int[][] matrix = new int[rows.length()][];
            for (int i = 0; i < rows.length(); i++) {
                JSONArray row = rows.getJSONArray(i);
                matrix[i] = new int[row.length()];
                for (int j = 0; j < row.length(); j++) {
                    matrix[i][j] = row.getInt(j);
                }
            }
            return matrix;
        } catch (Exception e) {
            return null;
        }
    }
}
