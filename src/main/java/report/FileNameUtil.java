package report;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Named event counters of the location reports ("agnss_soft_count", "agnss_drift_count" …).
 */
public final class FileNameUtil {
    public static final ConcurrentHashMap<String, AtomicLong> counters = new ConcurrentHashMap<>();

    private FileNameUtil() {
    }

    /**
     * Adds one to the counter named key.
     */
    public static void count(String key) {
        AtomicLong counter = counters.get(key);
        if (counter == null) {
            counters.putIfAbsent(key, new AtomicLong());
            counter = counters.get(key);
        }
        counter.incrementAndGet();
    }
}
