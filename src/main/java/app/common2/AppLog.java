package app.common2;

import android.util.Log;

/**
 * The app's log calls, at four levels, under one tag. A message given with arguments is a
 * String.format pattern; extra arguments the pattern does not use are ignored.
 */
public final class AppLog {
    public static final String TAG = "WolongApp";

    private AppLog() {
    }

    private static String text(String format, Object... args) {
        return args.length > 0 ? String.format(format, args) : format;
    }

    public static void logDebug(String format, Object... args) {
        Log.d(TAG, text(format, args));
    }

    public static void logInfo(String format, Object... args) {
        Log.i(TAG, text(format, args));
    }

    public static void logWarn(String format, Object... args) {
        Log.w(TAG, text(format, args));
    }

    public static void logError(String format, Object... args) {
        Log.e(TAG, text(format, args));
    }
}
