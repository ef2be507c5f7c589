package app.gnss;

/**
 * The last raw GNSS measurements a provider received: data holds the measurement list and the
 * receiver clock, time when they arrived (elapsed realtime, ms).
 */
public class MeasurementCache {
    public volatile Object[] data;
    public volatile long time;
}
