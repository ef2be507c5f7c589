/*
 * Runs one of two GpsLocationModule timeouts, chosen by type. Type 0 starts the GPS loss monitor
 * and removes the module's cacheTask location updates. Any other type handles a soft GNSS timeout
 * by asking the algorithm manager, at most once, to dispatch a request.
 */
package gnss.cache;

import gnss.algo.AlgoConfig;
import gnss.algo.AlgoTask;

import app.config.GpsLossMonitor;
import app.context.ContextUtils;
import app.util2.CommonUtils;

import geo.fence.GnssAlgoManager;

import looper.LooperHolder;

import service.LocationService;

import gnss.sdk.SdkTracker;

public final class GnssTimeoutTask implements Runnable {
    public final int type;
    public final GpsLocationModule owner;

    public GnssTimeoutTask(GpsLocationModule gpsLocationModule, int type) {
        this.type = type;
        this.owner = gpsLocationModule;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                com.bumptech.glide.SharedUtils.recordState(110103, null);
                GpsLossMonitor lossMonitor = this.owner.locationCache;
                // Starting only when not running keeps a repeat timeout from re-registering the
                // satellite callback or resetting the start time and loss count.
                if (!lossMonitor.running) {
                    ContextUtils.monitor.getClass();
                    lossMonitor.startTime = System.currentTimeMillis();
                    lossMonitor.lossCount = 0;
                    ContextUtils.analyzer.getLocationService().registerSatelliteStatusCallback(lossMonitor.statusListener, lossMonitor.handler.holder);
                    int computeDelay = GpsLossMonitor.computeDelay();
                    // Removing before posting leaves at most one pending check, and a negative
                    // computed delay is clamped so the check runs at once.
                    lossMonitor.handler.removeCallbacks2(lossMonitor.checkTask);
                    lossMonitor.handler.postDelayed2(lossMonitor.checkTask, computeDelay < 0 ? 0 : (long) computeDelay);
                    CommonUtils.logInfo("gnssloss", "gnss gpsloss start: " + lossMonitor.startTime);
                }
                lossMonitor.running = true;
                ContextUtils.store.removeUpdates(this.owner.cacheTask);
                CommonUtils.logInfo("gpsloc", "request-heartbeat remove");
                return;
            default:
                // The whole soft-timeout path is skipped when the shared stateId is 2 or 3.
                if (2 != CommonUtils.stateId && 3 != CommonUtils.stateId) {
                    CommonUtils.logInfo("gpsloc", "soft gnss timeout");
                    SdkTracker tracker = this.owner.sdkTracker;
                    if (AlgoConfig.softGnssEnabled) {
                        // handled is set after the first timeout whether or not a dispatch
                        // happened, so later timeouts never dispatch again. A dispatch also needs
                        // the manager to exist and to have finished init.
                        if (!tracker.handled) {
                            GnssAlgoManager gnssAlgoManager = tracker.algoManager;
                            if (gnssAlgoManager != null) {
                                AlgoTask request = tracker.request;
                                if (gnssAlgoManager.initDone) {
                                    gnssAlgoManager.dispatchRequest(2, 1, request);
                                }
                            }
                        }
                        tracker.handled = true;
                        return;
                    }
                    tracker.getClass();
                    return;
                }
                return;
        }
    }
}
