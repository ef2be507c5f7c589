package loclog;

import android.util.Log;

/** Location log lines, tagged by component. */
public final class LocLogger {
    private LocLogger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
