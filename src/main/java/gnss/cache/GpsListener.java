/*
 * Adapts location-provider callbacks for GpsLocationModule, with kind choosing the behaviour. Kind
 * 0 routes fixes to handleGpsLocation and reports provider enable, disable and status changes.
 * Other kinds only forward fixes to the module's listener.
 */
package gnss.cache;

import app.util2.CommonUtils;

import com.amap.location.support.bean.location.AmapLocation;

import locator.TimeoutListener;

import gnss.LocationListener;

public final class GpsListener extends LocationListener {
    public final int kind;
    public final GpsLocationModule owner;

    public GpsListener(GpsLocationModule owner, int kind) {
        // Kind 1 passes null to the base constructor; every other kind passes "location".
        super(kind == 1 ? null : "location");
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLocationChanged(AmapLocation amapLocation) {
        switch (this.kind) {
            case 0:
                // Exceptions from the module's handler are logged here, so they never propagate to
                // the caller of this callback.
                try {
                    GpsLocationModule.handleGpsLocation(this.owner, amapLocation);
                    return;
                } catch (Exception e) {
                    CommonUtils.logThrowable("gpsloc", e);
                    return;
                }
            default:
                // Nothing happens when the module has no listener yet.
                TimeoutListener locationCallback = this.owner.listener;
                if (locationCallback != null) {
                    locationCallback.deliverLocation(amapLocation);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        switch (this.kind) {
            case 0:
                // Only the gps provider bumps stat 111, but every disabled provider is recorded
                // under state 110146 with its name as bytes.
                if ("gps".equals(provider)) {
                    CommonUtils.logInfo("gpsloc", "gps closed");
                    com.bumptech.glide.SharedUtils.countStat(111);
                }
                com.bumptech.glide.SharedUtils.recordState(110146, ("provider disable:" + provider).getBytes());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
        switch (this.kind) {
            case 0:
                com.bumptech.glide.SharedUtils.recordState(110145, ("provider enable:" + provider).getBytes());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStatusChanged(int status, String provider) {
        switch (this.kind) {
            case 0:
                // Status changes pass through only for kind 0, and only while the module has a
                // listener set.
                TimeoutListener locationListener = this.owner.listener;
                if (locationListener != null) {
                    locationListener.onStatus(status, provider);
                    return;
                }
                return;
            default:
                return;
        }
    }

    private final void onProviderError(String provider) {
    }

    private final void onSatelliteStatus(String provider) {
    }

    private final void onStatusChange(int status, String provider) {
    }
}
