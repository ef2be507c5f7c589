package worker;

import android.os.HandlerThread;

/** Owns the worker thread of a collection manager; quitting the thread ends its work. */
public class WorkerHolder {
    public final HandlerThread thread;

    public WorkerHolder(HandlerThread thread) {
        this.thread = thread;
    }
}
