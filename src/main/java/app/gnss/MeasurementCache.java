package app.gnss;

public class MeasurementCache {
    public Object[] data;
    public int time;
}
