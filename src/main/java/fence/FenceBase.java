package fence;

/**
 * A rectangular fence: its longitude and latitude bounds.
 */
public abstract class FenceBase {
    public final double minLongitude;
    public final double maxLongitude;
    public final double minLatitude;
    public final double maxLatitude;

    public FenceBase(double lon1, double lon2, double lat1, double lat2) {
        this.minLongitude = Math.min(lon1, lon2);
        this.maxLongitude = Math.max(lon1, lon2);
        this.minLatitude = Math.min(lat1, lat2);
        this.maxLatitude = Math.max(lat1, lat2);
    }

    /** Whether the point lies inside the bounds (edges included). */
    public boolean contains(double latitude, double longitude) {
        return latitude >= minLatitude && latitude <= maxLatitude
                && longitude >= minLongitude && longitude <= maxLongitude;
    }
}
