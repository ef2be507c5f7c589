/*
 * Turns Wi-Fi scan results into a scene mode for the owning IodLocator. At most once per
 * intervalMs - 200 ms it has the engine discern the scan and stores the pair without the native
 * write. It also stamps lastUpdateTime so onLocation treats the pair as fresh, then starts or
 * cancels the network request and drops the GNSS measurement callback.
 */
package app.config;

import android.os.SystemClock;

import app.context.ContextUtils;
import gnss.WifiScanListener;
import service.LocationService;

import java.util.List;

public final class ScanResultListener implements WifiScanListener {
    public final IodLocator controller;

    public ScanResultListener(IodLocator locator) {
        this.controller = locator;
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onStatusChanged(int type, float quality, List wifiResults) {
        if (wifiResults == null) {
            return;
        }
        ContextUtils.monitor.getClass();
        long timestamp = SystemClock.elapsedRealtime();
        IodLocator locator = this.controller;
        // lastUpdateTime is both the throttle and the freshness stamp. With intervalMs 3000, scans
        // 2500 ms apart are dropped.
        if (timestamp - locator.lastUpdateTime >= locator.intervalMs - 200) {
            int[] iodResult = {-1, -1};
            ContextUtils.resolver.discernWifi(wifiResults, timestamp, iodResult);
            locator.setIodState(timestamp, false, iodResult[0], iodResult[1]);
            int mode = locator.lastMode;
            locator.lastUpdateTime = timestamp;
            if (mode == 1 || mode == 0) {
                locator.requestNetLocation(timestamp);
            } else {
                locator.cancelNetRequest();
            }
            // Once Wi-Fi yields a result, GNSS measurements are unregistered. In fast mode,
            // onLocation registers them again when the cache goes stale.
            if (locator.gnssRegistered) {
                LocationService service = ContextUtils.analyzer.getLocationService();
                GnssListener gnssClock = locator.gnssClockListener;
                service.unregisterMeasurementsCallback(gnssClock);
                locator.gnssRegistered = false;
            }
        }
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onStateChanged(int error) {
    }
}
