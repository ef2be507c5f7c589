package gnss;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * A request for location updates from one provider and the listener of its results: at most one
 * fix every minTime ms, and only after moving minDistance metres. name is the provider's log
 * name.
 */
public abstract class LocationListener {
    public final String name;
    public long minTime;
    public double minDistance;

    public LocationListener() {
        this(null);
    }

    public LocationListener(String name) {
        this.name = name;
    }

    public abstract void onLocationChanged(AmapLocation location);

    public abstract void onProviderDisabled(String provider);

    public abstract void onProviderEnabled(String provider);

    public abstract void onStatusChanged(int status, String provider);
}
