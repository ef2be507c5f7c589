package request;

public class LocationFilter {
    public boolean enabled;
    public long lastElapsed;
    public Object lastLocation;
    public long lastTime;
    public int lastType;
}
