package app.estimate;

/** One signal's estimate in a wall-clock estimator cache: level, when it was measured, last seen. */
public class CacheEntry {
    public int level;
    public long timestamp;
    public long lastSeen;
}
