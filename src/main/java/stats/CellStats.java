package stats;

/** Counts cell updates delivered and when the last came. */
public final class CellStats {
    public static volatile int updates;
    public static volatile long lastUpdateTime;

    private CellStats() {
    }

    public static void mark() {
        updates++;
        lastUpdateTime = System.currentTimeMillis();
    }
}
