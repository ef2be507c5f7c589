/*
 * Derives a scene mode and confidence for each incoming location and writes them back onto that
 * location. init copies and loads the native model, and until loading succeeds onLocation and
 * cacheLocation do nothing. onLocation either accepts a strong GPS fix as mode 2 or registers the
 * Wi-Fi scan listener, plus the GNSS measurement listener in fast mode; those callbacks refresh
 * lastMode and lastUpdateTime. The cached mode is then refined from a network location that
 * requestNetLocation keeps requested. The listeners, the result dispatcher and this class share
 * state through these public fields, and reset tears the registrations down.
 */
package app.config;

import android.os.SystemClock;

import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import app.util2.CommonUtils;
import app.asset.AssetModelLoader;
import com.amap.location.support.bean.location.AmapLocation;
import com.autonavi.jni.location.security.NativeCore;
import app.settings.ConfigManager;
import iod.IodEngine;
import listener.LocationListenerBase;
import app.base.ResultCache;
import logging.LogConfig;
import looper.LooperHolder;
import phone.ServiceLocatorA;
import app.notify.ListenerNotifyTask;
import location.ExtLocation;
import prefs.LoginRedirector;
import provider.DimLocatorProvider;
import provider.ListenerProvider;
import scene.SceneDetector;
import service.LocationService;
import app.task.ListenerTask;
import app.util.FileNameUtil;
import util.LocationUtil;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

public final class IodLocator implements IodListener {
    public LooperHolder config;
    /**
     * Throttle period in ms for Wi-Fi and GNSS discernment; a cached mode stays usable for
     * intervalMs + 3000 ms.
     */
    public int intervalMs;
    public String cityCode;
    public boolean gpsAllowed;
    public boolean modelReady;
    /**
     * Whether gnssClockListener is registered for measurements; every register and unregister
     * checks it first.
     */
    public boolean gnssRegistered;
    public boolean listenerRegistered;
    /**
     * True while netListener is registered for updates, so the listener is never registered or
     * removed twice.
     */
    public boolean netRequestPending;
    public boolean fastMode;

    /**
     * Last location accepted by onLocation; GnssListener discerns nothing until it is set.
     */
    public AmapLocation lastLocation;
    /**
     * elapsedRealtime of the last processed GNSS batch, used only by the GnssListener throttle.
     */
    public long lastGnssTime;
    /**
     * elapsedRealtime of the last Wi-Fi discernment; 0 after reset, so the cache reads as stale.
     */
    public long lastUpdateTime;
    /**
     * Latest network fix and its elapsedRealtime arrival; both are treated as fresh for 3000 ms.
     */
    public ExtLocation lastNetLocation;
    public long lastNetLocationTime;
    /**
     * Pair last stored by setIodState, or -1 when there is none.
     */
    public int lastMode;
    public int lastConfidence;

    public ScanResultListener scanListener;
    public GnssListener gnssClockListener;
    public LocationResultDispatcher netListener;

    @Override
    public final void init(LooperHolder looperHolder) {
        this.config = looperHolder;
        // At log level 8 the work directory is moved under the process working directory.
        if (LogConfig.level == 8) {
            String logDir = new File(System.getProperty("user.dir") + File.separator + FileNameUtil.getName()).getAbsolutePath();
            LocationUtil.setWorkDir(logDir, ".");
        }
        String modelPath = LocationUtil.rootDir + "/gnss/model/RF";
        ContextUtils.monitor.getClass();
        // Copies the bundled model to rootDir/gnss/model/RF; the model is loaded only if this copy
        // reports success.
        boolean assetsReleased = AssetModelLoader.copyAsset("model/RF", modelPath);
        if (LogConfig.level == 8) {
            CommonUtils.logDebug("IodDiscern", "init release model success: " + assetsReleased);
        }
        ListenerTask loadTask = new ModelLoadTask(looperHolder);
        // started keeps the load task from being posted twice.
        if (!loadTask.started) {
            loadTask.started = true;
            ((MultiTypeHandler) loadTask.handler).post2(new ListenerNotifyTask(4, loadTask));
        }
        if (assetsReleased) {
            IodEngine engine = ContextUtils.resolver;
            // Defaults for the four model parameters, which iod_model_settings overrides when it
            // holds at least four comma-separated numbers. A parse error stops partway: "1,2,x,4"
            // sets the first two values and keeps the last two defaults.
            double[] coords = {27.69d, 7.93d, 27.48d, 7.97d};
            try {
                String iodConfig = LoginRedirector.getString("iod_model_settings", "");
                if (!LocationUtil.isEmpty(iodConfig)) {
                    String[] parts = iodConfig.split(",");
                    if (parts.length >= 4) {
                        coords[0] = Double.parseDouble(parts[0]);
                        coords[1] = Double.parseDouble(parts[1]);
                        coords[2] = Double.parseDouble(parts[2]);
                        coords[3] = Double.parseDouble(parts[3]);
                    }
                }
            } catch (Exception e) {
            }
            int result = engine.loadModel(modelPath, coords);
            // Only a return of 1 marks the model ready. Any other code leaves onLocation ignoring
            // every location.
            if (result == 1) {
                this.modelReady = true;
            } else {
                CommonUtils.logError("IodDiscern", "init : " + result);
            }
            if (LogConfig.level == 8) {
                CommonUtils.logDebug("IodDiscern", "init iod success: " + result);
            }
        } else {
            CommonUtils.logError("IodDiscern", "assets is: " + assetsReleased);
        }
    }

    @Override
    public final void reset() {
        // Stops the network request and both listeners, then clears the cache so the next
        // onLocation finds it stale and rediscovers the mode.
        cancelNetRequest();
        if (this.listenerRegistered) {
            LocationService service = ContextUtils.analyzer.getLocationService();
            ScanResultListener scanListener = this.scanListener;
            ContextUtils.analyzer.getWifiScanner().removeWifiListener(scanListener);
            this.listenerRegistered = false;
        }
        if (this.gnssRegistered) {
            LocationService service = ContextUtils.analyzer.getLocationService();
            GnssListener gnssClock = this.gnssClockListener;
            service.unregisterMeasurementsCallback(gnssClock);
            this.gnssRegistered = false;
        }
        this.lastMode = -1;
        this.lastConfidence = -1;
        this.lastUpdateTime = 0L;
    }

    @Override
    public final void stop() {
        reset();
    }

    @Override
    public final void setSceneEnabled(boolean gpsEnabled) {
    }

    @Override
    public final void onLocation(AmapLocation location) {
        // Does nothing until the model is loaded and i(location) accepts the location.
        if (this.modelReady && AmapLocation.i(location)) {
            this.lastLocation = location;
            // Only an ExtLocation is cached; with saveToDb true, its arrival also cancels the
            // pending network request.
            cacheLocation(location, true);

            ContextUtils.monitor.getClass();
            long now = SystemClock.elapsedRealtime();
            String provider = location.a;

            if ("gps".equals(provider)) {
                IodEngine engine = ContextUtils.resolver;
                long locTime = location.d;
                ContextUtils.monitor.getClass();
                // GPS fixes also feed the engine, with the fix time and the current
                // elapsedRealtime.
                engine.updateGps(locTime, SystemClock.elapsedRealtime(), location.f, location.g, location.h, location.i, location.j, location.k);
            }

            int finalMode;
            int finalConfidence;
            // Strong GPS fix: k at most 10 and i at least 2.8, unless a special device reports c
            // 770 while gpsAllowed is set. Such a fix becomes mode 2 at 100, is written natively,
            // and releases the network, Wi-Fi and GNSS sources.
            if ("gps".equals(provider) && location.k <= 10.0f && location.i >= 2.8d && (!LocationUtil.isSpecialDevice() || location.c != 770 || !this.gpsAllowed)) {
                finalMode = 2;
                finalConfidence = 100;
                setIodState(now, true, 2, 100);
                cancelNetRequest();

                if (this.listenerRegistered) {
                    LocationService serviceHandle = ContextUtils.analyzer.getLocationService();
                    ScanResultListener scanListener = this.scanListener;
                    ContextUtils.analyzer.getWifiScanner().removeWifiListener(scanListener);
                    this.listenerRegistered = false;
                }
                if (this.gnssRegistered) {
                    LocationService serviceHandle = ContextUtils.analyzer.getLocationService();
                    GnssListener gnssClock = this.gnssClockListener;
                    serviceHandle.unregisterMeasurementsCallback(gnssClock);
                    this.gnssRegistered = false;
                }
            } else {
                // Without a strong fix, Wi-Fi scans must be delivered so that ScanResultListener
                // keeps the cached pair current.
                if (!this.listenerRegistered && this.config != null) {
                    LocationService serviceHandle = ContextUtils.analyzer.getLocationService();
                    ScanResultListener scanListener = this.scanListener;
                    LooperHolder looperHolder = this.config;
                    ContextUtils.analyzer.getWifiScanner().addWifiListener(scanListener, looperHolder);
                    this.listenerRegistered = true;
                }

                // The cache is fresh for intervalMs + 3000 ms, so with intervalMs 2000 a result
                // 4500 ms old is reused and one 5500 ms old is not. 90 is the confidence that
                // modes 3 and 4 receive.
                long sinceUpdate = now - this.lastUpdateTime;
                long maxAge = this.intervalMs + 3000;
                finalConfidence = 90;
                if (sinceUpdate <= maxAge) {
                    finalMode = this.lastMode;
                    int previousConfidence = this.lastConfidence;
                    // Modes 0 and 1 are refined only while a network fix under 3000 ms old exists.
                    // A parkInfo extra gives 5 at 70, mall "3" with floor "2" gives 3, with floor
                    // "4" gives 4, and anything else keeps the cached confidence.
                    if ((finalMode == 1 || finalMode == 0) && requestNetLocation(now)) {
                        ExtLocation netLoc = this.lastNetLocation;
                        String mallId = netLoc.B;
                        String floor = netLoc.floor;
                        if (location.f("parkInfo")) {
                            finalMode = 5;
                            finalConfidence = 70;
                        } else if ("3".equals(mallId) && "2".equals(floor)) {
                            finalMode = 3;
                        } else if ("3".equals(mallId) && "4".equals(floor)) {
                            finalMode = 4;
                        } else {
                            finalConfidence = previousConfidence;
                        }
                    } else {
                        finalConfidence = previousConfidence;
                    }
                } else {
                    // Stale cache is dropped. A GPS location that failed the strong-fix test ends
                    // as -1 with no native write.
                    this.lastMode = -1;
                    this.lastConfidence = -1;
                    if (!"gps".equals(provider)) {
                        int previousConfidence;
                        scan:
                        {
                            // Fast mode adds GNSS measurements as a second discernment source.
                            if (this.fastMode) {
                                if (!this.gnssRegistered && this.config != null) {
                                    LocationService serviceHandle = ContextUtils.analyzer.getLocationService();
                                    GnssListener gnssClock = this.gnssClockListener;
                                    LooperHolder looperHolder = this.config;
                                    serviceHandle.registerMeasurementsCallback(gnssClock, looperHolder);
                                    this.gnssRegistered = true;
                                }
                                if (now - this.lastUpdateTime <= this.intervalMs + 3000) {
                                    finalMode = this.lastMode;
                                    previousConfidence = this.lastConfidence;
                                    break scan;
                                }
                                this.lastMode = -1;
                                this.lastConfidence = -1;
                            }
                            if (SceneDetector.active && SceneDetector.state != 7) {
                                CopyOnWriteArraySet sceneListeners = SceneDetector.listeners;
                            }
                            if (SceneDetector.active && SceneDetector.state != 7) {
                                CopyOnWriteArraySet sceneListeners = SceneDetector.listeners;
                            }
                            // With the scene detector active, its state not 7 and the switch on,
                            // the result is mode 2 at 103; otherwise it is mode 1 at 50. Both are
                            // written natively.
                            if (SceneDetector.active && SceneDetector.state != 7 && ConfigManager.getInstance().switches.isEnabled()) {
                                finalMode = 2;
                                previousConfidence = 103;
                                setIodState(now, true, 2, 103);
                            } else {
                                finalMode = 1;
                                previousConfidence = 50;
                                setIodState(now, true, 1, 50);
                            }
                        }
                        // Same network refinement as above, skipped for mode 2.
                        if (finalMode != 2 && requestNetLocation(now)) {
                            ExtLocation netLoc = this.lastNetLocation;
                            String mallId = netLoc.B;
                            String floor = netLoc.floor;
                            if (location.f("parkInfo")) {
                                finalMode = 5;
                                finalConfidence = 70;
                            } else if ("3".equals(mallId) && "2".equals(floor)) {
                                finalMode = 3;
                            } else if ("3".equals(mallId) && "4".equals(floor)) {
                                finalMode = 4;
                            } else {
                                finalConfidence = previousConfidence;
                            }
                        } else {
                            finalConfidence = previousConfidence;
                        }
                    } else {
                        finalMode = -1;
                        finalConfidence = -1;
                    }
                }
            }

            // Mode 1 is promoted to mode 0 at 105 in enabled cities when the switch is on.
            if (finalMode == 1 && SceneDetector.isCityEnabled(this.cityCode) && ConfigManager.getInstance().switches.isEnabled()) {
                if (SceneDetector.active) {
                    int scene = SceneDetector.state;
                }
                if (SceneDetector.active) {
                    int scene = SceneDetector.state;
                }
                finalMode = 0;
                finalConfidence = 105;
                setIodState(now, true, 0, 105);
            }

            // Mode 0 is published in the extras as -1, for both scene and confidence.
            location.g(finalMode == 0 ? -1 : finalMode, "scence");
            location.g(finalMode == 0 ? -1 : finalConfidence, "confidence");

            // t and u take the stored pair, not finalMode. A cached mode 1 refined to 3 shows 3 in
            // the extras but 1 in t.
            location.t = finalMode == -1 ? -1 : this.lastMode;
            location.u = finalMode == -1 ? -1 : this.lastConfidence;

            SceneDetector.updateIod(this.lastMode, this.lastConfidence);

            // A non-network location borrows v and parkInfo from a network fix no older than 3000
            // ms.
            if (!(location instanceof ExtLocation)) {
                AmapLocation netLocation = this.lastNetLocation;
                if (netLocation != null && now - this.lastNetLocationTime <= 3000L) {
                    location.v = netLocation.v;
                    byte[] parkInfo = (byte[]) netLocation.a("parkInfo");
                    if (parkInfo != null) {
                        location.g(parkInfo, "parkInfo");
                    }
                }
            }

            // Publishes the stored pair as "mode,confidence", for example "2,100" after a strong
            // GPS fix.
            if (finalMode != -1) {
                String modeKey = this.lastMode + "," + this.lastConfidence;
                ResultCache.entries.put("iod", modeKey);
            }
        }
    }

    @Override
    public final void onGpsLocation(AmapLocation location) {
    }

    @Override
    public final void cacheLocation(AmapLocation location, boolean saveToDb) {
        // Keeps only ExtLocation inputs, with their arrival time. The dispatcher passes saveToDb
        // false, so the stream that delivered the fix stays registered.
        if (this.modelReady && location != null) {
            if (location instanceof ExtLocation) {
                this.lastNetLocation = (ExtLocation) location;
                ContextUtils.monitor.getClass();
                this.lastNetLocationTime = SystemClock.elapsedRealtime();
                if (saveToDb) {
                    cancelNetRequest();
                }
            }
        }
    }

    public final void setIodState(long timestamp, boolean saveToDb, int mode, int confidence) {
        // The fields change even when the native write fails; the failure is only logged.
        this.lastMode = mode;
        this.lastConfidence = confidence;
        if (saveToDb) {
            // Throws NullPointerException before the lock is taken if resolver is null.
            ContextUtils.resolver.getClass();
            synchronized (IodEngine.lock) {
                try {
                    NativeCore.inset_iod_2_hmm(timestamp, mode, confidence);
                } catch (Throwable e) {
                    CommonUtils.logThrowable("a", e);
                }
            }
        }
    }

    public final boolean requestNetLocation(long timestamp) {
        // Returns true only when a network fix under 3000 ms old is cached, for example received
        // at 10000 and asked at 12500.
        if (timestamp - this.lastNetLocationTime <= 3000L && this.lastNetLocation != null) {
            return true;
        }
        ContextUtils.analyzer.getLocationService().getClass();
        // The checks run in order (GPS enabled, permission, netEnabled), and a stat is counted for
        // the first one that fails. If all pass, a request starts when none is pending. The result
        // is false either way, and onLocation then keeps its previous confidence.
        if (!DimLocatorProvider.instance.isGpsEnabled()) {
            com.bumptech.glide.SharedUtils.countStat(100832);
        } else {
            ContextUtils.analyzer.getModuleRegistry().getClass();
            if (!ListenerProvider.instance.hasLocationPermission()) {
                com.bumptech.glide.SharedUtils.countStat(100830);
            } else if (!SceneDetector.netEnabled) {
                com.bumptech.glide.SharedUtils.countStat(100830);
            } else if (!this.netRequestPending && this.config != null) {
                LocationListenerBase netListener = this.netListener;
                // Continuous updates every 3000 ms, matching the freshness window above.
                netListener.interval = 3000;
                netListener.oneShot = false;
                ContextUtils.store.requestUpdates(this.netListener, false, this.config);
                this.netRequestPending = true;
            }
        }
        return false;
    }

    public final void cancelNetRequest() {
        // Removes the listener only while a request is pending, so repeated calls do nothing.
        if (this.netRequestPending) {
            ContextUtils.store.removeUpdates(this.netListener);
            this.netRequestPending = false;
        }
    }
}
