/*
 * A HandlerThread that, once its looper is prepared, builds a LooperHolder for it and hands that
 * holder to the listener. The lock must be set before getHandler runs, as
 * LooperThreadFactory.createThread does.
 */
package looper;

import android.os.HandlerThread;

import dispatch.ThreadListener;

public final class LooperThread extends HandlerThread {
    public Object lock;
    public ThreadListener listener;

    public volatile LooperHolder handler;

    // Lazily creates the holder for this thread's looper (double-checked locking).
    public final LooperHolder getHandler() {
        if (handler == null) {
            synchronized (lock) {
                if (handler == null) {
                    handler = new LooperHolder(getLooper());
                }
            }
        }
        return handler;
    }

    public LooperThread(String name, int priority) {
        super(name, priority);
    }

    @Override
    public final void onLooperPrepared() {
        // Runs on the new thread after its looper exists, so getLooper returns without waiting.
        handler = getHandler();
        if (listener != null) {
            listener.onReady(handler);
        }
    }
}
