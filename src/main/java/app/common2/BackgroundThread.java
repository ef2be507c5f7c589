package app.common2;

import android.os.HandlerThread;

/**
 * The looper thread AppHelper posts its background work to.
 */
public final class BackgroundThread extends HandlerThread {

    public BackgroundThread(String name) {
        super(name);
    }
}
