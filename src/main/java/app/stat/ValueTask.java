package app.stat;

/**
 * Adds a property (kind 0) or a statistic (kind 1) to the tracker's trace, on the main thread.
 */
public final class ValueTask implements Runnable {
    public final StatTracker tracker;
    public final String key;
    public final Object value;
    public final int kind;

    public ValueTask(StatTracker tracker, String key, Object value, int kind) {
        this.tracker = tracker;
        this.key = key;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        tracker.delegate.addValue(kind, key, value);
    }
}
