package cell;

public class LocationInfo {
    public boolean main;
    public boolean newApi;
    public Object signalStrength;
}
