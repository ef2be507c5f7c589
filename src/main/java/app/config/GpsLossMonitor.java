package app.config;

import java.util.List;

import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import app.util2.CommonUtils;
import gnss.WifiScanListener;
import looper.LooperHolder;

/**
 * Watches for GPS signal loss while the GPS is on: statusListener counts the satellite reports
 * that had too few satellites in the fix, and checkTask, every computeDelay() ms on handler's
 * thread, reports a loss when most reports since the last check were such. running is set while
 * the watch is on.
 */
public class GpsLossMonitor {
    /** Fewer satellites in the fix than this counts as lost. */
    public static final int MIN_USED_SATELLITES = 4;
    public static final long CHECK_INTERVAL_MS = 2000L;

    public final MultiTypeHandler handler;
    public boolean running;
    public long startTime;
    public int lossCount;
    public int reportCount;
    public int usedSatellites;

    public final WifiScanListener statusListener = new WifiScanListener() {
        @Override
        public void onStatusChanged(int count, float value, List list) {
            int used = 0;
            if (list != null) {
                for (Object satellite : list) {
                    if (((satellite.Satellite) satellite).usedInFix) {
                        used++;
                    }
                }
            }
            usedSatellites = used;
            reportCount++;
            if (used < MIN_USED_SATELLITES) {
                lossCount++;
            }
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onStateChanged(int state) {
        }
    };

    public final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (reportCount > 0 && lossCount * 2 > reportCount) {
                CommonUtils.logInfo("gnssloss", "gnss gpsloss, satellites in fix: " + usedSatellites);
                com.bumptech.glide.SharedUtils.countStat(110104);
            }
            lossCount = 0;
            reportCount = 0;
            handler.postDelayed2(this, computeDelay());
        }
    };

    public GpsLossMonitor(LooperHolder holder) {
        this.handler = ContextUtils.cache.createDispatcher(holder, null);
    }

    /** The time between two loss checks (ms). */
    public static int computeDelay() {
        return (int) CHECK_INTERVAL_MS;
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks2(checkTask);
        ContextUtils.analyzer.getLocationService().unregisterSatelliteStatusCallback(statusListener);
    }
}
