package app.timeline;

/**
 * One entry of a timeline track.
 */
public final class TimelineEntry {
    public String trackId;
    public String entryId;
    public final TimelineTiming timing = new TimelineTiming();
}
