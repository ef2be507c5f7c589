package locating;

import geo.LocationPoint;

/** The last location the SDK delivered, which the cloud config request sends (0,0 before the first). */
public final class LocationCache {
    public static volatile LocationPoint lastLocation;

    private LocationCache() {
    }
}
