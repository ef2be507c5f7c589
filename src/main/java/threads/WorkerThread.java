package threads;

import android.os.HandlerThread;

import workers.WorkerHandler;

/**
 * A looper thread whose work is posted through its handler; quitted turns true once it was asked
 * to stop, after which nothing more is posted to it.
 */
public class WorkerThread extends HandlerThread {
    public volatile boolean quitted;
    public WorkerHandler handler;

    public WorkerThread(String name) {
        super(name);
    }

    @Override
    protected void onLooperPrepared() {
        handler = new WorkerHandler(getLooper());
    }

    /** Drops every runnable and message still waiting on this thread. */
    public void removeAllCallbacks() {
        WorkerHandler workerHandler = handler;
        if (workerHandler != null) {
            workerHandler.removeCallbacksAndMessages(null);
        }
    }

    /** Drops the runnables and messages posted under token. */
    public void removeCallback(Object token) {
        WorkerHandler workerHandler = handler;
        if (workerHandler != null && token != null) {
            workerHandler.removeCallbacksAndMessages(token);
        }
    }

    @Override
    public boolean quit() {
        quitted = true;
        return super.quit();
    }
}
