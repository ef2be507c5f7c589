package app.timeline;

/**
 * A key point of a timeline; it may carry a time (ms).
 */
public final class TimelineKey {
    public Long time;

    public boolean hasTime() {
        return time != null;
    }

    public Long getTime() {
        return time;
    }
}
