package secure;

/**
 * A recent location as sent in a location request.
 */
public class LocationEntry {
    public double latitude;
    public double longitude;
    public short accuracy;
    public positioning.LocationProvider provider;
    public short age;
}
