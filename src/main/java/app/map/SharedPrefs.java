package app.map;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Preference and file helpers of the map SDK.
 */
public final class SharedPrefs {
    private SharedPrefs() {
    }

    /**
     * Reads key from the preferences file name; the value has the type of defaultValue (String,
     * Integer, Boolean, Float or Long). Any other default, or a read failure, gives defaultValue.
     */
    public static Object readPref(Context context, String name, String key, Object defaultValue) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            if (defaultValue instanceof String) {
                return prefs.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return prefs.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return prefs.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return prefs.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return prefs.getLong(key, (Long) defaultValue);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Deletes a file, or a directory with everything in it. A null or missing file does nothing.
     */
    public static void removeFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                removeFile(child);
            }
        }
        file.delete();
    }
}
