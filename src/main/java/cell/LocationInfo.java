package cell;

/**
 * A cell as MultiComparator mode 14 ranks it: when it was last heard (UTC ms), its signal
 * strength (99 when unknown), and for SignalScorer whether it is the serving cell and whether it
 * came from the newer cell-info API.
 */
public class LocationInfo {
    public boolean main;
    public boolean newApi;
    public int signalStrength;
    public long lastUpdateUtcMills;

    /** When the cell was last heard (UTC ms); MultiComparator modes 0 and 10 sort oldest first by it. */
    public long getTimestamp() {
        return lastUpdateUtcMills;
    }
}
