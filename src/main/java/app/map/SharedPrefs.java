package app.map;

import android.content.Context;
import android.util.Log;

import java.io.File;

/** Preference files and small file helpers of the map SDK, and boxing of its switches. */
public final class SharedPrefs {
    private static final String TAG = "SharedPrefs";

    private SharedPrefs() {
    }

    public static Boolean persist(boolean value) {
        return Boolean.valueOf(value);
    }

    public static Boolean readFlag(boolean value) {
        return Boolean.valueOf(value);
    }

    public static void record(String line) {
        Log.d(TAG, line);
    }

    /** Size of the file in bytes; 0 when it is missing. */
    public static long fileLength(File file) {
        return file != null && file.exists() ? file.length() : 0L;
    }

    /** Deletes the file, or the directory with everything in it. */
    public static void removeFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                removeFile(child);
            }
        }
        file.delete();
    }

    public static void writePref(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static Object readPref(Context context, String fileName, String key, String defaultValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
