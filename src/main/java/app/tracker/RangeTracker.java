package app.tracker;

public class RangeTracker {
    public Object id;
    public Object monitor;
}
