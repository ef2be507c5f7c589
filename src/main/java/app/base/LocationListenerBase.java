package app.base;

public class LocationListenerBase {
    public int interval;
    public boolean oneShot;
}
