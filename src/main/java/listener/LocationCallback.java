package listener;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * A listener of a high-precision fix source (RTK or HMS): its fixes, provider changes and status,
 * and fixes handed over directly (deliverLocation).
 */
public abstract class LocationCallback {
    public abstract void onLocation(AmapLocation location);

    public abstract void onProviderDisabled(String provider);

    public abstract void onProviderEnabled(String provider);

    public abstract void onStatus(int status, String provider);

    public abstract void deliverLocation(AmapLocation location);
}
