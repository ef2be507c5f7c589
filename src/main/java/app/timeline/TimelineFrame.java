package app.timeline;

/**
 * A frame of a timeline at a time (ms).
 */
public final class TimelineFrame {
    public long time;
}
