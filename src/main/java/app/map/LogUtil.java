package app.map;

import android.util.Log;

/** Error lines of the map SDK under a tag. */
public class LogUtil {

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message == null ? "" : message, error);
    }
}
