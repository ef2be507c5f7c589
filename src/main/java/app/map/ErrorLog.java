package app.map;

import android.content.Context;
import android.util.Log;

/**
 * Error log of the map SDK: every caught failure is reported with the class and method it came
 * from, while enabled.
 */
public final class ErrorLog {
    public static final String TAG = "MapErrorLog";

    public static volatile boolean enabled = true;

    /**
     * Whether a log file is kept for this reporter.
     */
    public boolean logFile;

    public static void log(String className, String method, Throwable error) {
        if (enabled) {
            Log.e(TAG, className + "." + method, error);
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
