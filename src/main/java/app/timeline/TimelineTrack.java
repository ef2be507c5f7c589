package app.timeline;

import java.util.ArrayList;

/**
 * A track of a timeline: its entries in order.
 */
public final class TimelineTrack {
    public final ArrayList<TimelineEntry> entries = new ArrayList<>();

    /**
     * The entry with both ids, or null.
     */
    public TimelineEntry find(String trackId, String entryId) {
        for (TimelineEntry entry : entries) {
            if (entry != null && equal(entry.trackId, trackId) && equal(entry.entryId, entryId)) {
                return entry;
            }
        }
        return null;
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
