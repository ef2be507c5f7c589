package app.upload;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The thread a tunnel sends on: tasks posted run there in order until stop ends it.
 */
public class TunnelNetwork {
    public final HandlerThread thread;
    public final Handler handler;

    public TunnelNetwork(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
    }
}
