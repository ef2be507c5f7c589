package app.estimate;

public class CacheEditor {
    public byte[] body;
    public DeviceEstimator cellEstimator;
    public boolean enabled;
    public Object entry;
    public boolean initialized;
    public boolean pending;
    public Object store;
    public Object values;
    public DeviceEstimator wifiEstimator;
}
