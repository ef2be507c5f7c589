package common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * A shared background thread's handler and how many holders it has; message 0 (sent by the last
 * holder) ends the thread.
 */
public class ThreadRef extends Handler {
    public final HandlerThread thread;
    public int refCount;

    public ThreadRef(HandlerThread thread) {
        super(thread.getLooper());
        this.thread = thread;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            synchronized (ThreadRegistry.lock) {
                if (refCount == 0) {
                    ThreadRegistry.threads.remove(thread.getName());
                    thread.quitSafely();
                }
            }
        }
    }
}
