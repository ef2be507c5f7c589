package app.stat;

import java.util.Map;

/**
 * Adds an event (kind 0), business data (1), business A/B test (2) or business stage (3) to
 * the tracker's trace, on the main thread.
 */
public final class EventTask implements Runnable {
    public final StatTracker tracker;
    public final String key;
    public final Map attributes;
    public final int kind;

    public EventTask(StatTracker tracker, String key, Map attributes, int kind) {
        this.tracker = tracker;
        this.key = key;
        this.attributes = attributes;
        this.kind = kind;
    }

    @Override
    public void run() {
        tracker.delegate.addMap(kind, key, attributes);
    }
}
