package satellite;

public class SatelliteInfo {
    public Object system;
}
