package app.map;

import com.amap.api.location.AMapLocation;

/**
 * The location client's fixes from the GPS provider. lastFix and lastFixTime (elapsed
 * realtime) are its last valid fix, under LOCATION_LOCK; referenceLocation is the fix others are
 * aligned to.
 */
public class GpsLocationProvider extends ClientLocationProvider {
    public static final Object LOCATION_LOCK = new Object();
    public static AMapLocation lastFix;
    public static long lastFixTime;
    public static AMapLocation referenceLocation;

    public boolean firstFixReported;
    public long lastFixElapsed;
    public long lastInterval;
    public float lastDistance;
    public Object cachedStatus;
    public boolean signalLost;
    public int lostCount;

    @Override
    protected AMapLocation reference() {
        return referenceLocation;
    }

    @Override
    protected void setReference(AMapLocation reference) {
        referenceLocation = reference;
    }
}
