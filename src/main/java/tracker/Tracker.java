package tracker;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the zone changes delivered to a listener. */
public final class Tracker {
    public static final AtomicInteger records = new AtomicInteger();

    private Tracker() {
    }

    public static void record() {
        records.incrementAndGet();
    }
}
