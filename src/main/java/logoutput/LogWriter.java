package logoutput;

import android.util.Log;

/**
 * Writes the location engine's log lines to the system log.
 */
public final class LogWriter {
    private static final String TAG = "LogWriter";

    private LogWriter() {
    }

    public static void error(String line) {
        Log.e(TAG, line);
    }

    public static void info(String line) {
        Log.i(TAG, line);
    }
}
