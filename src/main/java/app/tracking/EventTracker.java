package app.tracking;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Counts named events of the location SDK. */
public class EventTracker {
    public static final EventTracker instance = new EventTracker();

    public final ConcurrentHashMap<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    public void event(String name) {
        AtomicInteger count = counts.get(name);
        if (count == null) {
            counts.putIfAbsent(name, new AtomicInteger());
            count = counts.get(name);
        }
        count.incrementAndGet();
    }
}
