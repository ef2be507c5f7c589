package app.tracker;

/** Reports the range one tracked item (id) covers to its monitor. */
public class RangeTracker {
    /** Receives the range of a tracked item. */
    public interface Monitor {
        void update(long start, long end, Object id);
    }

    public Object id;
    public Monitor monitor;
}
