package app.map;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the location client's providers (fused, GPS, network) share: the client's options and
 * handler, the fix pipeline's state (mocked fixes in a row, valid fixes counted, the status level
 * stamped on fixes, the smoother, the last valid fix under lastLocationLock, the fixes recorded),
 * the alignment to a reference fix within distanceThreshold metres, and the listeners fixes are
 * delivered to.
 */
public abstract class ClientLocationProvider {
    public Context context;
    public Handler handler;
    public AMapLocationClientOption option = new AMapLocationClientOption();
    public Object sensorSource = new Object();
    public int mockCount;
    public int statusLevel;
    public int validCount;
    public final LocationSmoother filter = new LocationSmoother();
    public final Object offsetLock = new Object();
    public float distanceThreshold = 50.0f;
    public Location lastLocation;
    public final Object lastLocationLock = new Object();
    public long startTime = SystemClock.elapsedRealtime();
    public AMapLocation lastRecorded;
    public final CopyOnWriteArrayList<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();

    /** Keeps the fix as the provider's last recorded one, before time correction and smoothing. */
    public void recordLocation(AMapLocation location) {
        lastRecorded = location;
    }

    /**
     * Checks the reference fix alignment is still worth keeping: a reference older than the
     * provider's fix by more than a minute is dropped.
     */
    public void checkOffset(AMapLocation location) {
        synchronized (offsetLock) {
            AMapLocation reference = reference();
            if (reference != null && location.getTime() - reference.getTime() > 60000L) {
                setReference(null);
            }
        }
    }

    protected abstract AMapLocation reference();

    protected abstract void setReference(AMapLocation reference);

    /** Hands the fix to every listener of the client. */
    public void deliverLocation(AMapLocation location) {
        for (AMapLocationListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }
}
