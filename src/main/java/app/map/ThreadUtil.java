package app.map;

import android.os.HandlerThread;

/** Threads of the map SDK. */
public final class ThreadUtil {
    private ThreadUtil() {
    }

    /** A started handler thread of that name. */
    public static HandlerThread createHandlerThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }
}
