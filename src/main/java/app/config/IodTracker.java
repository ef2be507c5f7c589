/*
 * Wraps one GNSS callback for IodDiscern. Type 1 registers an EmptyListener for satellite status,
 * and type 0 registers an ActionRunnable for raw measurements, both on the owner's session. The
 * owner toggles active around start and stop, and uses lastRunMs, lastGps and lastGpsTime to
 * throttle runs and reuse a recent GPS fix.
 */
package app.config;

import app.context.ContextUtils;
import service.LocationService;
import com.amap.location.support.bean.location.AmapLocation;

public final class IodTracker {

    public final IodDiscern owner;
    public final Object worker;
    /**
     * Elapsed time of the last run; the owner runs again only after more than intervalMs - 200 ms.
     */
    public long lastRunMs;
    /**
     * Latest GPS fix set by onGpsLocation; its f, g and h feed the measurement engine.
     */
    public AmapLocation lastGps;
    public long lastGpsTime;
    public boolean active;

    /**
     * Selects both the worker built in the constructor and the register and unregister calls in
     * start and stop.
     */
    public final int type;

    public IodTracker(IodDiscern owner, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.owner = owner;
                this.worker = new EmptyListener();
                break;
            default:
                this.owner = owner;
                this.worker = new ActionRunnable();
                break;
        }
    }

	/**
	 * Registers on owner.session, so the owner must have been initialised first; it does not touch
	 * active, which the owner manages.
	 */
	public final void start() {
        switch (this.type) {
            case 0:
                ContextUtils.analyzer.getLocationService()
                    .registerMeasurementsCallback((ActionRunnable) this.worker, this.owner.session);
                break;
            default:
                ContextUtils.analyzer.getLocationService()
                    .registerSatelliteStatusCallback((EmptyListener) this.worker, this.owner.session);
                break;
        }
	}

	public final void stop() {
        switch (this.type) {
            case 0:
                ContextUtils.analyzer.getLocationService()
                    .unregisterMeasurementsCallback((ActionRunnable) this.worker);
                break;
            default:
                ContextUtils.analyzer.getLocationService()
                    .unregisterSatelliteStatusCallback((EmptyListener) this.worker);
                break;
        }
	}
}
