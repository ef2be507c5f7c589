package model;

/**
 * A point of the recent track as sent in a location request (coordinates in 1e-7 degrees).
 */
public class TrackPoint {
    public int age;
    public int longitude;
    public int latitude;
    public int radius;
    public app.location.signal.MemorySizes typeInfo;
}
