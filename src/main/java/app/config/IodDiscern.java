/*
 * Works out a positioning scene and a confidence for each incoming location and writes them back
 * into that location. init copies the model asset, loads it into IodEngine with four settings,
 * builds the primary tracker, the scene-location task and an optional secondary tracker, then
 * registers with the dispatcher and sets started, which gates all later work. onGpsLocation caches
 * each GPS fix in the trackers and feeds it to the engine. onLocation then picks the scene from
 * that fix, the satellite-status engine, raw measurements, the scene detector or the last extended
 * location. iodState and iodValue carry the last decision across calls, set through applyIod.
 */
package app.config;

import android.os.SystemClock;

import app.asset.AssetModelLoader;
import listener.LocationListenerBase;
import app.base.ResultCache;
import app.context.ContextUtils;
import app.dispatch.LocationDispatcher;
import iod.IodEngine;
import app.gnss.MeasurementCache;
import logging.LogConfig;
import location.ExtLocation;
import phone.ServiceLocatorA;
import app.notify.ListenerNotifyTask;
import prefs.LoginRedirector;
import scene.SceneDetector;
import service.LocationService;
import app.settings.ConfigManager;
import app.task.ListenerTask;
import app.common.MultiTypeHandler;
import app.util.FileNameUtil;
import util.LocationUtil;
import app.util2.CommonUtils;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;
import com.autonavi.jni.location.security.NativeCore;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import looper.LooperHolder;
import provider.DimLocatorProvider;
import provider.ListenerProvider;

public final class IodDiscern implements IodListener {

    /**
     * Looper holder handed to init; the dispatcher, the scene-location request and both trackers'
     * GNSS callbacks are registered on it.
     */
    public LooperHolder session;
    public CloseButtonListener locationListener;
    /**
     * Read only in init: when true, a type-0 tracker that listens to raw measurements is created
     * as secondaryTracker.
     */
    public boolean useSecondary;
    /**
     * Minimum spacing between tracker runs (checked as intervalMs - 200 ms) and the maximum age of
     * a cached GPS fix that still counts as scene 2.
     */
    public int intervalMs;
    /**
     * Only consulted on special devices, where it makes isGpsUsable reject fixes whose c is 770.
     */
    public boolean strictQuality;
    /**
     * Allows onLocation to downgrade a weak scene 2 to scene 1 with confidence 104.
     */
    public boolean sceneEnabled;
    /**
     * Set only after the model loads with code 1; onLocation, onGpsLocation and stop return at
     * once while it is false.
     */
    public boolean started;
    /**
     * Last scene passed to applyIod; onLocation reports it through location.t, SceneDetector and
     * ResultCache, even when a scene override changed the local result.
     */
    public int iodState;
    /**
     * Confidence paired with iodState, also set only through applyIod.
     */
    public int iodValue;
    /**
     * Compared by SceneDetector.matchesTag; a match lets scene 1 turn into scene 0 at confidence
     * 105.
     */
    public String sceneTag;
    /**
     * Type-1 tracker on satellite status; it exists whenever started is true, which is why stop
     * and onLocation use it without a null check.
     */
    public IodTracker primaryTracker;
    /**
     * Type-0 tracker on raw measurements; null unless useSecondary was true at init, so every use
     * checks for null.
     */
    public IodTracker secondaryTracker;
    /**
     * Holds the scene location request in config and, in ready, whether that request is currently
     * registered with ContextUtils.store.
     */
    public AudienceDialog sceneTask;

	@Override
	public final void init(LooperHolder looperHolder) {
		// Stored first because the dispatcher, tracker callbacks and scene request below all
		// register on this session.
		this.session = looperHolder;

        ContextUtils.cache.createDispatcher(looperHolder, null);

        // At log level 8 the work directory is moved under the process's user.dir plus a generated
        // file name.
        if(LogConfig.level == 8) {
            LocationUtil.setWorkDir(new File(System.getProperty("user.dir") + File.separator
                    + FileNameUtil.getName()).getAbsolutePath(), ".");
        }

        String modelPath = LocationUtil.rootDir + "/gnss/model/RF";
        ContextUtils.monitor.getClass();
        // The asset copy result gates everything after it: on false only an error is logged and
        // started stays false.
        boolean modelReady = AssetModelLoader.copyAsset("model/RF", modelPath);

		if(LogConfig.level == 8) {
            CommonUtils.logDebug("IodDiscern2",
                    "init release model success: " + modelReady);
		}

        ListenerTask startTask = new IodStartTask(looperHolder);
        // The started flag makes sure the start notification is posted only once for this task.
        if(!startTask.started) {
            startTask.started = true;
            ((MultiTypeHandler) startTask.handler).post2(new ListenerNotifyTask(4, startTask));
        }

        if(modelReady) {
            IodEngine engine = ContextUtils.resolver;
            // Default model settings, used when nothing is saved or the saved string is too short.
            double[] settings = {26.87, 8.56, 28.41, 7.75};
            try {
                // The saved value is a comma list and needs at least four parts; extra parts are
                // ignored. The entries are parsed in order and a failure is swallowed, so
                // "1,x,3,4" sets only settings[0] to 1 and keeps the other three defaults.
                String saved = LoginRedirector.getString("iod_model_settings", "");
                if(!LocationUtil.isEmpty(saved)) {
                    String[] parts = saved.split(",");
                    if(parts.length >= 4) {
                        settings[0] = Double.parseDouble(parts[0]);
                        settings[1] = Double.parseDouble(parts[1]);
                        settings[2] = Double.parseDouble(parts[2]);
                        settings[3] = Double.parseDouble(parts[3]);
                    }
                }
            } catch(Exception ignored) {
            }

            // Only code 1 means the model loaded; any other code is logged and the objects below
            // are never built.
            int code = engine.loadModel(modelPath, settings);
            if(code == 1) {
                this.primaryTracker = new IodTracker(this, 1);
                AudienceDialog task = new AudienceDialog();
                task.callback = this;
                // Scene request with a 3000 ms repeating interval; it is only built here and is
                // registered later by onLocation when no extended location is known.
                LocationListenerBase request = new SceneLocationListener(32);
                task.config = request;
                request.interval = 3000;
                request.oneShot = false;
                this.sceneTask = task;
                if(this.useSecondary) {
                    this.secondaryTracker = new IodTracker(this, 0);
                }
                // Registered and marked started only after the trackers and task exist, so the
                // callbacks never see them null.
                LocationDispatcher.getInstance().addListener(this.locationListener, this.session);
                this.started = true;
            } else {
                CommonUtils.logError("IodDiscern2", "init : " + code);
            }

            if(LogConfig.level == 8) {
                CommonUtils.logDebug("IodDiscern2", "init iod success: " + code);
            }
        } else {
            CommonUtils.logError("IodDiscern2", "assets is: " + modelReady);
        }
	}

	@Override
	public final void reset() {
	}

    @Override
    public final void setSceneEnabled(boolean enabled) {
        this.sceneEnabled = enabled;
    }

    @Override
    public final void stop() {
        // An early return makes a repeated stop, or a stop before a successful init, do nothing.
        if (!this.started) {
            return;
        }

        // The dispatcher listener is removed before the trackers stop, so no new location arrives
        // while they are being torn down.
        LocationDispatcher.getInstance().removeListener(this.locationListener);

        stopSceneAndTrackers();
        this.started = false;
    }

    /** Removes the scene updates and stops both trackers, where they run. */
    private void stopSceneAndTrackers() {
        AudienceDialog task = this.sceneTask;
        // ready means the request is registered; it is cleared after removal so onLocation can
        // register it again later.
        if (task.ready) {
            ContextUtils.store.removeUpdates((SceneLocationListener) task.config);
            task.ready = false;
        }

        IodTracker primary = this.primaryTracker;
        // active is cleared before stop so the next onLocation sees the tracker as idle and starts
        // it again.
        if (primary.active) {
            primary.active = false;
            primary.stop();
        }

        IodTracker secondary = this.secondaryTracker;
        // The secondary tracker exists only when useSecondary was set at init.
        if (secondary != null && secondary.active) {
            secondary.active = false;
            secondary.stop();
        }
    }

    @Override
    public final void onLocation(AmapLocation location) {
        // Ignored before a successful init or when AmapLocation.i rejects the location.
        if (!this.started || !AmapLocation.i(location)) {
            return;
        }

        ContextUtils.monitor.getClass();
        // One timestamp serves every applyIod call and every lastRunMs update in this pass.
        long savedTime = SystemClock.elapsedRealtime();

        // -1 marks an undecided scene; it leaves location.t and location.u at -1 and skips the
        // ResultCache entry at the end.
        int scene = -1;
        int confidence = -1;
        String provider = location.a;

        // A usable GPS fix settles the scene directly as 2 at confidence 100, and no GNSS
        // listening or scene request is needed then.
        if (isGpsUsable(location)) {
            this.applyIod(savedTime, true, 2, 100);
            stopSceneAndTrackers();

            scene = 2;
            confidence = 100;
        } else {
            IodTracker tracker = this.primaryTracker;
            // Without a good fix the primary tracker must listen to satellite status before it can
            // be used.
            if (!tracker.active) {
                tracker.active = true;
                tracker.start();
            }

            // Set when the scene was settled without the GNSS status engine.
            boolean skipped = false;

            // Throttle: work runs only when more than intervalMs - 200 ms have passed. With
            // intervalMs 1000 and lastRunMs 5000, a call at 5850 runs (850 > 800) but one at 5700
            // does not, so skipped stays false and the stored iodState and iodValue are reported.
            if (savedTime - tracker.lastRunMs > tracker.owner.intervalMs - 200) {
                AmapLocation lastGps = tracker.lastGps;
                int timeout = tracker.owner.intervalMs;

                // A cached GPS fix no older than intervalMs that is still usable counts as scene 2
                // at 100, just like a fresh one.
                if (lastGps != null && savedTime - tracker.lastGpsTime <= timeout &&
                        tracker.owner.isGpsUsable(lastGps)) {
                    tracker.owner.applyIod(savedTime, true, 2, 100);
                    tracker.lastRunMs = savedTime;
                } else if (ContextUtils.analyzer.getLocationService().getStatus() != null) {
                    int[] result = new int[]{-1, -1};
                    IodEngine engine = ContextUtils.resolver;

                    engine.discernByStatus(ContextUtils.analyzer.getLocationService().getStatus(),
                            savedTime, result);

                    tracker.owner.applyIod(savedTime, false, result[0], result[1]);
                    tracker.lastRunMs = savedTime;
                } else if ("gps".equals(provider)) {
                    skipped = true;
                    scene = -1;
                    confidence = -1;
                } else {
                    skipped = true;
                    boolean useIod = false;
                    IodTracker sec = this.secondaryTracker;

                    if (sec != null) {
                        if (!sec.active) {
                            sec.active = true;
                            sec.start();
                        }

                        // The secondary tracker is under the same throttle; inside the interval
                        // its previous result is reused (useIod true).
                        if (savedTime - sec.lastRunMs > sec.owner.intervalMs - 200) {
                            MeasurementCache rawInfo = ContextUtils.analyzer
                                    .getLocationService().getMeasurementCache();
                            rawInfo.getClass();
                            ContextUtils.monitor.getClass();

                            Object[] gnss;
                            // Measurements older than 5000 ms are treated as missing.
                            if (SystemClock.elapsedRealtime() - rawInfo.time > 5000L) {
                                gnss = null;
                            } else {
                                gnss = rawInfo.data;
                            }

                            // The engine needs the measurement list, the clock and a previous GPS
                            // fix, whose f, g and h are passed with them.
                            if (gnss != null && gnss.length >= 2 && sec.lastGps != null) {
                                int[] iodResult = new int[]{-1, -1};
                                IodEngine engine = ContextUtils.resolver;
                                AmapLocation secGps = sec.lastGps;

                                engine.discernByMeasurements(
                                        (List) gnss[0],
                                        (AmapGnssClock) gnss[1],
                                        savedTime,
                                        secGps.f,
                                        secGps.g,
                                        secGps.h,
                                        iodResult
                                );
                                sec.owner.applyIod(savedTime, false, iodResult[0], iodResult[1]);
                                sec.lastRunMs = savedTime;
                                useIod = true;
                            }
                        } else {
                            useIod = true;
                        }
                    }

                    // A measurement run, fresh or reused, supplies the stored state.
                    if (useIod) {
                        scene = this.iodState;
                        confidence = this.iodValue;
                    } else {
                        if (SceneDetector.active && SceneDetector.state != 7) {
                            CopyOnWriteArraySet listeners = SceneDetector.listeners;
                        }

                        if (SceneDetector.active && SceneDetector.state != 7) {
                            CopyOnWriteArraySet listeners = SceneDetector.listeners;
                        }

                        // Without measurement results, an active detector not in state 7 with the
                        // scene config enabled gives scene 2 at 103; otherwise the fallback is
                        // scene 1 at 50. Both are pushed to the HMM.
                        if (SceneDetector.active && SceneDetector.state != 7
                                && ConfigManager.getInstance().sceneConfig.isEnabled()) {
                            scene = 2;
                            this.applyIod(savedTime, true, 2, 103);
                            confidence = 103;
                        } else {
                            scene = 1;
                            confidence = 50;
                            this.applyIod(savedTime, true, 1, 50);
                        }
                    }

                    ExtLocation ext = ContextUtils.store.getLastLocation();

                    // Unless the scene is 2, the last extended location can override it: parkInfo
                    // gives 5 at 70, sceneType "3" with subtype "2" gives 3 at 90, and subtype "4"
                    // gives 4 at 90. These overrides do not call applyIod, so iodState keeps its
                    // earlier value.
                    if (scene != 2 && ext != null) {
                        String scene1 = ext.sceneType;
                        String scene2 = ext.sceneSubType;

                        if (ext.f("parkInfo")) {
                            scene = 5;
                            confidence = 70;
                        } else if ("3".equals(scene1) && "2".equals(scene2)) {
                            scene = 3;
                            confidence = 90;
                        } else if ("3".equals(scene1) && "4".equals(scene2)) {
                            scene = 4;
                            confidence = 90;
                        }
                    }
                }
            }

            // Covers the throttled case and every case where applyIod already ran; the stored
            // state is reported and the measurement tracker is stopped, since only the fallback
            // path uses it.
            if (!skipped) {
                scene = this.iodState;
                confidence = this.iodValue;
                IodTracker sec = this.secondaryTracker;

                if (sec != null && sec.active) {
                    sec.active = false;
                    sec.stop();
                }

                // Downgrades a weak scene 2: with detector state 7 or 4, confidence 75 and
                // location.i 1.0 it becomes 1 at 104. Confidence 85 or location.i 1.4 keeps scene
                // 2.
                if (this.sceneEnabled && (SceneDetector.state == 7 || SceneDetector.state == 4) && scene == 2 &&
                        confidence < 80 && location.i < 1.4) {
                    this.applyIod(savedTime, true, 1, 104);
                    scene = 1;
                    confidence = 104;
                }

                ExtLocation ext = ContextUtils.store.getLastLocation();
                // The same extended-location override as above, applied here only to scenes 1 and
                // 0.
                if ((scene == 1 || scene == 0) && ext != null) {
                    String scene1 = ext.sceneType;
                    String scene2 = ext.sceneSubType;

                    if (ext.f("parkInfo")) {
                        scene = 5;
                        confidence = 70;
                    } else if ("3".equals(scene1) && "2".equals(scene2)) {
                        scene = 3;
                        confidence = 90;
                    } else if ("3".equals(scene1) && "4".equals(scene2)) {
                        scene = 4;
                        confidence = 90;
                    }
                }
            }
        }

        // Scene 1 becomes scene 0 at confidence 105 when the detector matches sceneTag and the
        // scene config is enabled; this is pushed to the HMM.
        if (scene == 1 && SceneDetector.matchesTag(this.sceneTag)) {
            boolean selfMoved = ConfigManager.getInstance().sceneConfig.isEnabled();

            if (selfMoved) {
                boolean selfMoving = SceneDetector.active;
                int detectedType = SceneDetector.state;

                if (selfMoving) {
                    detectedType = SceneDetector.state;
                }

                scene = 0;
                confidence = 105;
                this.applyIod(savedTime, true, 0, 105);
            }
        }

        // Scene 0 is written as -1 in both the "scence" and "confidence" extras. For scene 3 at 90
        // the extras hold 3 and 90, while t and u below hold the stored iodState and iodValue,
        // which the override left unchanged.
        location.g(scene == 0 ? -1 : scene, "scence");
        location.g(scene == 0 ? -1 : confidence, "confidence");
        location.t = scene == -1 ? -1 : this.iodState;
        location.u = scene == -1 ? -1 : this.iodValue;

        // The detector gets the stored state on every pass, including undecided ones.
        SceneDetector.updateIod(this.iodState, this.iodValue);

        AudienceDialog task = this.sceneTask;

        // An ExtLocation input needs no separate scene request, so any registered one is dropped.
        if (location instanceof ExtLocation) {
            if (task.ready) {
                ContextUtils.store.removeUpdates((SceneLocationListener) task.config);
                task.ready = false;
            }
        } else {
            AmapLocation sg = ContextUtils.store.getLastLocation();

            // Copies v and any parkInfo bytes from the last extended location onto this one.
            if (sg != null) {
                location.v = sg.v;

                byte[] arr = (byte[]) sg.a("parkInfo");
                if (arr != null) {
                    location.g(arr, "parkInfo");
                }
            } else {
                int state = task.callback.iodState;

                // With no extended location and a stored scene of 0 or 1, the scene request is
                // registered. This needs GPS enabled, location permission and a ready detector;
                // when one is missing, a statistic is counted instead.
                if (state == 1 || state == 0) {
                    if (!task.ready) {
                        ContextUtils.analyzer.getLocationService().getClass();
                        if (!DimLocatorProvider.instance.isGpsEnabled()) {
                            com.bumptech.glide.SharedUtils.countStat(100832);
                        } else {
                            ContextUtils.analyzer.getModuleRegistry().getClass();
                            if (!ListenerProvider.instance.hasLocationPermission()) {
                                com.bumptech.glide.SharedUtils.countStat(100830);
                            } else if (!SceneDetector.ready) {
                                com.bumptech.glide.SharedUtils.countStat(100830);
                            } else {
                                ContextUtils.store.requestUpdates((SceneLocationListener) task.config, false,
                                        task.callback.session);
                                task.ready = true;
                            }
                        }
                    }
                }
            }

            // Once the stored scene is 2, the scene request is no longer needed and is dropped.
            if (task.callback.iodState == 2 && task.ready) {
                ContextUtils.store.removeUpdates((SceneLocationListener) task.config);
                task.ready = false;
            }
        }
        // Only decided passes are cached, as "state,value", e.g. "2,100".
        if(scene != -1) {
            String result = this.iodState + "," + this.iodValue;
            ResultCache.entries.put("iod", result);
        }
    }

    @Override
    public final void onGpsLocation(AmapLocation location) {
        if(! this.started || !AmapLocation.i(location)) {
            return;
        }

        // Only GPS-provider fixes are cached; both trackers get the same fix and a fresh elapsed
        // time, which onLocation compares against intervalMs.
        if("gps".equals(location.a)) {
            this.primaryTracker.lastGps = location;

            ContextUtils.monitor.getClass();
            this.primaryTracker.lastGpsTime = SystemClock.elapsedRealtime();

            if(this.secondaryTracker != null) {
                ContextUtils.monitor.getClass();
                long gpsTime = SystemClock.elapsedRealtime();

                this.secondaryTracker.lastGpsTime = gpsTime;
                this.secondaryTracker.lastGps = location;
            }

            IodEngine engine = ContextUtils.resolver;
            long satTime = location.d;

            ContextUtils.monitor.getClass();

            // The engine receives the fix's own time d, the current elapsed time and the fields f
            // to k.
            engine.updateGps(satTime, SystemClock.elapsedRealtime(), location.f, location.g,
                                                location.h, location.i, location.j, location.k);
        }
    }

    @Override
    public final void cacheLocation(AmapLocation location, boolean flag) {
    }

    /**
     * A fix passes with provider "gps", k at most 10 and i at least 2.8. On special devices a fix
     * with c 770 passes only when strictQuality is false. The checks are written as negations, so
     * a NaN k or i is rejected. For example, k 8 with i 3.0 passes, and i 2.5 fails.
     */
    public final boolean isGpsUsable(AmapLocation location) {
        if (location == null) {
            return false;
        }

        if (!"gps".equals(location.a)) {
            return false;
        }

        if (!(location.k <= 10f)) {
            return false;
        }

        if (!(location.i >= 2.8)) {
            return false;
        }

        if (!LocationUtil.isSpecialDevice()) {
            return true;
        }

        if (location.c != 770) {
            return true;
        }

        return !this.strictQuality;
    }

    /**
     * Always updates the stored scene and confidence. Only when result is true is the pair also
     * pushed to the native HMM, under IodEngine.lock. A native failure is logged and swallowed,
     * and the stored values stay updated.
     */
    public final void applyIod(long time, boolean result, int scene, int confidence) {
        this.iodState = scene;
        this.iodValue = confidence;

        if(result) {
            ContextUtils.resolver.getClass();

            synchronized(IodEngine.lock) {
                try {
                    NativeCore.inset_iod_2_hmm(time, scene, confidence);
                } catch(Throwable error) {
                    CommonUtils.logThrowable("a", error);
                }
            }
        }
    }
}
