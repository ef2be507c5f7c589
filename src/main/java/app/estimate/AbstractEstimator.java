package app.estimate;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A persisted estimate cache keyed by signal id (cell or access point): entries hold CacheEntry or
 * TimedValue records. While started, TaskRunnable(3 or 10) drops stale entries, caps the count,
 * writes the rest to file when dirty and reposts cleanupTask on scheduler every 60 s.
 */
public abstract class AbstractEstimator {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
    public final String cacheName;
    public final File file;
    public volatile boolean started;
    public volatile boolean dirty;
    public Object scheduler;
    public Object cleanupTask;

    protected AbstractEstimator(String cacheName, File file) {
        this.cacheName = cacheName;
        this.file = file;
    }

    /** Most entries kept (wall-clock caches); 0 or less turns the trim off. */
    public abstract int getCountLimit();

    /** Age in ms after which a wall-clock entry is dropped; 0 or less keeps all. */
    public abstract long getDefaultTimeout();

    /** Most entries kept (elapsed-realtime caches); 0 or less turns the trim off. */
    public abstract long getWindowMillis();

    /** Age in ms after which an elapsed-realtime entry is dropped; 0 or less keeps all. */
    public abstract long getThreshold();
}
