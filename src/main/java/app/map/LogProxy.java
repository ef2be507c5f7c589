package app.map;

import android.util.Log;

/**
 * Where the location SDK's log lines go once the service thread has installed it as
 * CommonUtils.logger.
 */
public class LogProxy {
    public void logWarning(String tag, String message) {
        Log.w(tag, message == null ? "" : message);
    }

    public void logMessage(String tag, String message) {
        Log.i(tag, message == null ? "" : message);
    }
}
