package app.tracking;

public class EventTracker {
    public static Object instance;
}
