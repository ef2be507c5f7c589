/*
 * Filters provider fixes before they reach GpsLocationModule's listener. Only locations passing
 * AmapLocation.i from provider "gps" with b_4 of 14 or 15 get through. Kind 0, whose owner is a
 * GpsLocationModule, also yields to a recent fix from the module's GnssSession. The other kind,
 * whose owner is a GnssSession, delivers through its module and records each delivered fix as the
 * session's lastLocation, which kind 0 compares against.
 */
package gnss.cache;

import app.context.ContextUtils;
import app.util2.CommonUtils;

import com.amap.location.support.bean.location.AmapLocation;

import listener.LocationCallback;
import locator.TimeoutListener;

public final class RtkListener extends LocationCallback {
    public final int kind;
    public final Object owner;

    public RtkListener(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLocation(AmapLocation amapLocation) {
        switch (this.kind) {
            case 0:
                if (!AmapLocation.i(amapLocation)) {
                    CommonUtils.logError("gpsloc", "rtk loc is null");
                    return;
                } else if ("gps".equals(amapLocation.a)) {
                    int i = amapLocation.b_4;
                    if (i == 14 || i == 15) {
                        GnssSession gnssSession = ((GpsLocationModule) this.owner).hmsLocator;
                        if (gnssSession != null && gnssSession.lastLocation != null) {
                            ContextUtils.monitor.getClass();
                            // Drops this fix while the session's last fix is younger than
                            // timeoutMillis. With the default 10000, a session fix 4000 ms old
                            // suppresses it and one 12000 ms old does not.
                            if (System.currentTimeMillis() - gnssSession.lastLocation.d < gnssSession.timeoutMillis) {
                                return;
                            }
                        }
                        TimeoutListener locationCallback = ((GpsLocationModule) this.owner).listener;
                        if (locationCallback != null) {
                            locationCallback.deliverLocation(amapLocation);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                if (!AmapLocation.i(amapLocation)) {
                    CommonUtils.logError("gpsloc", "hms loc is null");
                    return;
                } else if ("gps".equals(amapLocation.a)) {
                    int fixType = amapLocation.b_4;
                    if (fixType == 14 || fixType == 15) {
                        GnssSession session = (GnssSession) this.owner;
                        TimeoutListener listener = session.manager.listener;
                        if (listener != null) {
                            listener.deliverLocation(amapLocation);
                            // lastLocation is set only after a delivery, so a fix that arrives
                            // while no listener is set does not start the suppression window.
                            session.lastLocation = amapLocation;
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Provider, status and delivery callbacks are ignored; only onLocation does work.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatus(int status, String provider) {
    }

    @Override
    public final void deliverLocation(AmapLocation amapLocation) {
    }

    private final void onStatusChanged(int status, String provider) {
    }

    private final void onRawLocation(AmapLocation amapLocation) {
    }

    private final void onFixedLocation(AmapLocation amapLocation) {
    }

    private final void onSignal(String provider) {
    }

    private final void onStatusUpdate(int status, String provider) {
    }

    private final void onSignalLost(String provider) {
    }
}
