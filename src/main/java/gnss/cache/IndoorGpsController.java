/*
 * Holds a LocationResultDispatcher for a GpsLocationModule and removes its location updates on
 * stop. The constructor also reads the skipIndoorGps config flag into indoorGps, keeping false if
 * the read throws.
 */
package gnss.cache;

import app.config.LocationResultDispatcher;
import app.context.ContextUtils;
import app.util2.CommonUtils;

import config.ConfigHolder;

import java.io.Serializable;

public final class IndoorGpsController {
    public Object listener;
    public Object manager;
    public boolean enabled = false;
    public boolean indoorGps = false;
    public Serializable state;

    public IndoorGpsController() {
    }

    public IndoorGpsController(GpsLocationModule gpsLocationModule) {
        this.manager = gpsLocationModule;
        this.listener = new LocationResultDispatcher(this);
        try {
            boolean skipIndoorGps = ConfigHolder.instance.getBoolean("skipIndoorGps", false);
            this.indoorGps = skipIndoorGps;
            CommonUtils.logInfo("gpsloc", "indoor gnss float:" + skipIndoorGps);
        } catch (Exception unused) {
        }
    }

    public void stop() {
        // Guarded by enabled, so a second stop does nothing. An instance from the no-argument
        // constructor, whose listener is null, never reaches the removal.
        if (this.enabled) {
            ContextUtils.store.removeUpdates((LocationResultDispatcher) this.listener);
            this.enabled = false;
        }
    }
}
