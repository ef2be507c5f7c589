package logging;

import android.util.Log;

/**
 * Logs errors of the background work that are not passed on.
 */
public final class ErrorLogger {
    public static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        Log.e(TAG, "background error", error);
    }
}
