package storage;

/** One signal's estimate in an elapsed-realtime estimator cache: level, when measured, last seen. */
public class TimedValue {
    public int level;
    public long timestamp;
    public long lastSeen;
}
