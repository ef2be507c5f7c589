package app.config;

import android.os.SystemClock;

import app.context.ContextUtils;
import gnss.WifiScanListener;
import service.LocationService;

import java.util.List;

/**
 * Feeds Wi-Fi scan results to IodLocator, at most one update per intervalMs.
 */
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
        IodLocator iod1 = this.controller;
        // The 200 ms slack lets scans that arrive slightly early count. With intervalMs 5000, a
        // scan 4850 ms after lastUpdateTime is used.
        if (timestamp - iod1.lastUpdateTime >= iod1.intervalMs - 200) {
            // Both slots start at -1 before discernWifi runs.
            int[] iodResult = {-1, -1};
            ContextUtils.resolver.discernWifi(wifiResults, timestamp, iodResult);
            iod1.setIodState(timestamp, false, iodResult[0], iodResult[1]);
            int mode = iod1.lastMode;
            iod1.lastUpdateTime = timestamp;
            if (mode == 1 || mode == 0) {
                iod1.requestNetLocation(timestamp);
            } else {
                iod1.cancelNetRequest();
            }
            // After each scan that is used, the GNSS listener is removed if it is registered.
            if (iod1.gnssRegistered) {
                LocationService service = ContextUtils.analyzer.getLocationService();
                GnssListener gnssClock = iod1.gnssClockListener;
                ((LocationService) service).unregisterMeasurementsCallback(gnssClock);
                iod1.gnssRegistered = false;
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
