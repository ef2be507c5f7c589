package app.service;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.common.MultiTypeHandler;
import app.tasks.ServiceHandle;

/**
 * A background service on its own looper: cache is the handler built once the looper runs
 * (starters wait on monitor for it), jobs holds what each message code runs, baseTime and
 * lastRealtime when the service was created and last started.
 */
public class ServiceHolder {
    public final Object monitor = new Object();
    public final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    public final ConcurrentHashMap<Integer, Runnable> jobs = new ConcurrentHashMap<>();
    public volatile MultiTypeHandler cache;
    public ServiceHandle serviceHandle;
    public long baseTime;
    public long lastRealtime;

    /** Runs the job registered for the message code; false when there is none. */
    public boolean handleMessage(int what) {
        Runnable job = jobs.get(what);
        if (job == null) {
            return false;
        }
        job.run();
        return true;
    }
}
