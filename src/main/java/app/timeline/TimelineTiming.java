package app.timeline;

/**
 * When a timeline entry starts (ms); null when it has no start time.
 */
public final class TimelineTiming {
    public Long startTime;

    public Long getStartTime() {
        return startTime;
    }
}
