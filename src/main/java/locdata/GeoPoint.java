package locdata;

/**
 * A point of a location result, in degrees, with its precision.
 */
public class GeoPoint {
    public double lat;
    public double lng;
    public int precision;
}
