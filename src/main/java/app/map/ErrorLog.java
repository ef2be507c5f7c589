package app.map;

import android.util.Log;

/**
 * Error log of the map SDK: every caught failure is reported with the class and method it came
 * from.
 */
public final class ErrorLog {
    public static final String TAG = "MapErrorLog";

    /**
     * Whether a log file is kept for this reporter.
     */
    public boolean logFile;

    public static void log(String className, String method, Throwable error) {
        Log.e(TAG, className + "." + method, error);
    }
}
