package app.map;

import android.util.Log;

/**
 * Tagged debug log of the map engine ("[map][lifecycle]", "[map][function][res]" …).
 */
public final class MapLog {
    private MapLog() {
    }

    public static void log(String tag, String message) {
        Log.i("MapLog", tag + " " + message);
    }
}
