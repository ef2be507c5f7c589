package geo;

public class LocationPoint {
    public float altitude;
    public double latitude;
    public double longitude;
}
