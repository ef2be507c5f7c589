package logging;

import android.util.Log;

import app.common2.AppLog;

/**
 * Log helpers called under this name: logInfo and debug write under the app's tag (AppLog.TAG),
 * logThrowable writes an error with its stack trace under the caller's tag.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void logInfo(String message) {
        Log.i(AppLog.TAG, message);
    }

    public static void debug(String message) {
        Log.d(AppLog.TAG, message);
    }

    public static void logThrowable(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
