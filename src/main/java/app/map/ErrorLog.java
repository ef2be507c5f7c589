package app.map;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Error log of the map and search parts: each entry names the class and method that failed.
 * Entries are written to logcat while enabled; logFile is where a persisted log would go.
 */
public class ErrorLog {
    public static volatile boolean enabled = true;

    public File logFile;

    public static void log(String className, String method, Throwable error) {
        if (enabled) {
            Log.e("ErrorLog", className + "." + method, error);
        }
    }

    public static void report(String className, String method, Throwable error) {
        log(className, method, error);
    }

    /** A Boolean value switches logging; other values (or null) leave it as it is. */
    public static void setEnabled(Context context, Object value) {
        if (value instanceof Boolean) {
            enabled = (Boolean) value;
        }
    }
}
