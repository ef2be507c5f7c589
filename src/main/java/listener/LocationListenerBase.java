package listener;

public abstract class LocationListenerBase {
    public boolean enabled;
    public boolean fromCache;
    public int interval;
    public Object intervalMillis;
    public boolean oneShot;
    public int timeout;
    public Object timeoutMillis;
}
