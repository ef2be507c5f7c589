package stats;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Counts named statistics events (e.g. "nllt", a network location that timed out) until they are sent. */
public final class StatsReporter {
    public static final StatsReporter reporter = new StatsReporter();

    private final ConcurrentHashMap<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    public void report(String event) {
        counts.computeIfAbsent(event, key -> new AtomicInteger()).incrementAndGet();
    }
}
