package app.network;

public class LocationListenerBase {
    public boolean active;
    public int interval;
    public boolean withCache;
}
