/*
 * Exposes one shared Handler running on its own background thread, created when the class first
 * loads.
 */
package app.state2;

import android.os.Handler;
import android.os.HandlerThread;

public final class BackgroundHandler {
    public static final BackgroundHandler instance;
    static {
        BackgroundHandler i = new BackgroundHandler();
        HandlerThread t = new HandlerThread(BackgroundHandler.class.getSimpleName());
        // Starting first matters, since getLooper returns null for an unstarted thread.
        t.start();
        i.handler = new Handler(t.getLooper());
        instance = i;
    }
    public Handler handler;
}
