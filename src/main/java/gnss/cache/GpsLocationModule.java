/*
 * Runs the hardware GNSS locator and passes each raw fix through a chain of checks before it
 * reaches listeners. The constructor wires the helpers: an algorithm manager, an SDK tracker, a
 * fence controller, a device filter and an indoor controller. start() and stop() register and
 * release the GNSS, satellite, NMEA and RTK sources. handleGpsLocation first enriches a fix from
 * cached NMEA GGA text. It then runs the device filters, the still-position filter, the fence
 * restrictor, the fence controller and the indoor check, and any of these can end processing
 * early. A fix that passes all of them is dispatched, queued, optionally uploaded, and re-arms two
 * timeout tasks on the shared handler.
 */
package gnss.cache;

import android.os.Build;
import android.os.SystemClock;

import app.config.ConfigUpdateTask;
import app.config.IodListener;
import app.config.JumpHistory;
import app.config.LocationResultDispatcher;
import app.config.NmeaCache;
import app.config.NmeaManager;
import app.config.GpsLossMonitor;

import app.util2.CommonUtils;
import locformat.LocationFormatter;
import util.LocationUtil;
import app.common2.AppHelper;

import com.amap.ams.gnss.GnssSoftLocator;
import com.amap.location.support.bean.location.AmapLocation;

import app.location2.BaseLocator;

import app.common.MultiTypeHandler;
import app.map.AuthConfig;

import app.sensor.RotationDetector;

import looper.LooperHolder;

import geo.fence.AlgoSession;
import geo.fence.FenceRestrictor;
import gnss2.GeoFence;
import geo.fence.GnssAlgoManager;
import geo.fence.GnssFenceController;
import geo.fence.ActivityClickListener;

import geo.area.FenceArea;
import gnss2.ForwardCallback;

import fence.data.FenceValues;
import fence.FenceBase;

import app.context.ContextUtils;

import app.runtime.SwitchTask;
import ephemeris.EphemerisConfig;

import app.feature.FeatureFlags;
import gnss.algo.AlgoTask;

import gnss.sdk.SdkTracker;


import location.queue.LocationQueue;

import provider.ListenerProvider;
import provider.PhoneProvider;
import provider.SensorListProvider;


import app.estimate.CacheEditor;
import app.locationmain.RequestTask;

import config.ConfigHolder;

import logging.LogConfig;

import map.HttpExecutor;
import location.ExtLocation;
import app.storage.Store;
import locator.Listener;
import scene.SceneDetector;

import listener.LocationListenerBase;
import app.base.ResultCache;

import java.util.HashMap;
import java.util.Locale;

public final class GpsLocationModule extends BaseLocator {
    /**
     * Static, so every instance shares it. It is read by start() and handleGpsLocation, and is
     * reloaded from config only when LogConfig.platform is 8.
     */
    public static boolean keepAlgoSoft;
    public RotationDetector rotationDetector;
    /**
     * Gates the periodic cache upload at the end of handleGpsLocation.
     */
    public boolean cacheUploadEnabled = false;
    public int defaultUploadInterval = 5 * 60 * 1000; // 默认位置发送间隔
    public int restrictorTimeout = 10 * 1000;
    public int dispatchRetryInterval = 2 * 1000;
    /**
     * Compared against defaultUploadInterval. While the two are equal, the upload is also limited
     * by speed and accuracy.
     */
    public int uploadInterval = 5 * 60 * 1000; // 位置上传时间间隔
    /**
     * Keeps the last computed distance in meters between this fix and the store's last location.
     * The value carries over to later uploads when no fresh point is available.
     */
    public int distanceFromCache = 0;
    /**
     * Scene ids wrapped in '#' on both sides, so the lookup in start() matches whole ids only.
     * Mode 1 searches for "#1#" and is found, while mode 12 searches for "#12#" and is not.
     */
    public String rtkSceneList = "#5#1#2#"; // 指定场景触发rtk软件方案
    /**
     * An elapsedRealtime value in milliseconds. It starts at 0, so the first qualifying fix
     * uploads as soon as uptime reaches uploadInterval.
     */
    public long lastCacheUploadTime = 0L;
    public final GpsTaskHandler locationListener;
    public final LocationResultDispatcher cacheTask;
    public final GpsListener gpsUpdateListener;
    /**
     * Timeout task created with flag 0. After each accepted fix it is re-posted 10 s later, so it
     * runs only when fixes stop arriving.
     */
    public final GnssTimeoutTask periodicTask;
    /**
     * Timeout task created with flag 1. It is re-posted 2 s after each accepted fix, or 100 ms
     * after start() when keepAlgoSoft is set.
     */
    public final GnssTimeoutTask fastTask;
    public final SatelliteStatusHandler satelliteListener;
    public final LooperHolder context;
    public final MultiTypeHandler handler;
    public final GpsLossMonitor locationCache;
    public final GnssAlgoManager networkLocator;
    public final SdkTracker sdkTracker;
    public final GnssFenceController gpsStateManager;
    /**
     * Holds the per-device flags, the last rejected fix, and the still-position cache used by the
     * filter stage of handleGpsLocation.
     */
    public final DeviceWhitelist locationFilter; // 位置过滤器
    /**
     * Drives the indoor check. Its stop() is called from several branches and from this class's
     * stop().
     */
    public final IndoorGpsController speedRestrictor;
    /**
     * Stays null when the configured soft RTK type is blank or the platform is 12. Every caller
     * checks for null.
     */
    public GnssSoftLocator rtkSoftLocator;
    public GnssSession hmsLocator;
    /** The satellite state the status listener keeps current. */
    public final AuthConfig config = AuthConfig.getInstance();

    /**
     * Handler creation and networkLocator.start3() happen before the SDK tracker and fence
     * controller are built, because both of those take the algorithm manager and the context.
     */
    public GpsLocationModule(LooperHolder context) {
        this.locationListener = new GpsTaskHandler(0, this);
        this.cacheTask = new LocationResultDispatcher(this);
        this.gpsUpdateListener = new GpsListener(this, 0);
        GnssOriginCallback originCallback = new GnssOriginCallback(0, this);
        GpsListener sdkListener = new GpsListener(this, 1);
        this.periodicTask = new GnssTimeoutTask(this, 0);
        this.fastTask = new GnssTimeoutTask(this, 1);
        this.satelliteListener = new SatelliteStatusHandler(0, this);
        this.context = context;
        // Every timeout task in this class is posted to this handler, and the satellite callback
        // is registered on its holder.
        this.handler = ContextUtils.cache.createDispatcher(context, null);
        NmeaManager.getInstance().register(context);
        new EphemerisConfig(context);
        this.locationCache = new GpsLossMonitor(context);
        this.networkLocator = new GnssAlgoManager();
        this.networkLocator.start3();
        FenceRestrictor.getInstance().loadConfig(context);
        this.sdkTracker = new SdkTracker(this.networkLocator, sdkListener, context);
        this.gpsStateManager = new GnssFenceController(context, this.networkLocator);
        this.locationFilter = new DeviceWhitelist();
        this.speedRestrictor = new IndoorGpsController(this);
        ConfigUpdateTask heartbeatTask = new ConfigUpdateTask(this);
        // Applies the current configuration once right away. The same task type is later
        // registered as a listener for future updates.
        heartbeatTask.prepare();
        heartbeatTask.apply();
        // Platform 12 skips all RTK, system-locator and config-listener setup, so both
        // rtkSoftLocator and hmsLocator stay null.
        if (LogConfig.platform != 12) {
            String softRtkSys = ConfigHolder.instance.getString("rtk_type_soft", "mapvendor");
            this.rtkSceneList = ConfigHolder.instance.getString("rtk_type_soft_scene", "#5#1#2#");
            if (!LocationUtil.isBlank(softRtkSys)) {
                this.rtkSoftLocator = new GnssSoftLocator();
                this.rtkSoftLocator.setCallback(originCallback);
            }
            ConfigHolder.instance.getBoolean("softrtk_expansion", true);
            String hmsRtkSys = ConfigHolder.instance.getString("rtk_type_sys", "");
            // The session is built only when the config names "hms" and the device passes
            // CommonUtils.isHmsPlatform or isHmsCompatible.
            if ("hms".equals(hmsRtkSys) && (CommonUtils.isHmsPlatform() || CommonUtils.isHmsCompatible())) {
                this.hmsLocator = new GnssSession(this);
            }
            // 注册配置信息更新监听
            ConfigHolder.instance.addListener(new ConfigUpdateTask(this), context);
            if (LogConfig.platform == 8) {
                // 获取是否保持软算法的配置信息
                keepAlgoSoft = ConfigHolder.instance.getBoolean("keepAlgoSoft", keepAlgoSoft);
            }
        }
    }

    /**
     * Runs one fix through the whole pipeline. Each early return leaves a state code through
     * CommonUtils.setState: (1,1) for filtered, (1,2) for the restrictor fence, (1,3) for the
     * fence controller and (1,5) for the indoor check. A fix that passes ends with (2,-1) or
     * (3,-1).
     */
    public static void handleGpsLocation(GpsLocationModule manager, AmapLocation location) {
        // Returns before any counter or listener sees the fix when AmapLocation.i rejects it.
        if (!AmapLocation.i(location)) {
            CommonUtils.logError("gpsloc", "gps loc is null");
            return;
        }
        com.bumptech.glide.SharedUtils.countStat(102207);
        if (SceneDetector.mode == 5) {
            com.bumptech.glide.SharedUtils.countStat(102307);
        }
        NmeaManager nmea = NmeaManager.getInstance();
        // NMEA enrichment runs only for "gps" provider fixes, and only off the platforms detected
        // by the two isHms checks.
        if (NmeaManager.enabled && location != null && "gps".equals(location.a)
                && !CommonUtils.isHmsPlatform() && !CommonUtils.isHmsCompatible()) {
            // Accuracy worse than 30 m attaches the NMEA listener, and 30 m or better detaches it.
            // nmea.ready tracks the state, so the service is called only on a transition.
            if (location.k > 30.0F) {
                if (!nmea.ready) {
                    NmeaCache nmeaCache = (NmeaCache) nmea.config;
                    LooperHolder looper = (LooperHolder) nmea.callback;
                    ContextUtils.analyzer.getLocationService().addNmeaListener2(nmeaCache, looper);
                }
                nmea.ready = true;
            } else {
                if (nmea.ready) {
                    NmeaCache nmeaCache = (NmeaCache) nmea.config;
                    ContextUtils.analyzer.getLocationService().removeNmeaListener2(nmeaCache);
                }
                nmea.ready = false;
            }
            if (nmea.ready) {
                parse: {
                    String[] loc;
                    try {
                        // 在有效时间戳内，获取有效的GGA语句
                        NmeaCache nmeaCache = (NmeaCache) nmea.config;
                        long time = location.d;
                        // The cached GGA sentence is used only if its timestamp lies within 1000
                        // ms of the fix time. A fix at 10000 with ggaTime 9200 (800 ms apart) uses
                        // it. With ggaTime 8900 (1100 ms apart) the fix gets code 771 instead.
                        if (!LocationUtil.isBlank(nmeaCache.gga) && Math.abs(time - nmeaCache.ggaTime) <= 1000L) {
                            loc = nmeaCache.gga.split(",");
                        } else {
                            loc = null;
                        }
                        // At least nine fields are needed, because index 8 is read below. A
                        // missing or short sentence marks the fix 771 and skips all parsing.
                        if (loc == null || loc.length < 9) {
                            location.c = 771;
                            break parse;
                        }
                    } catch (Exception e) {
                        CommonUtils.logException("LocationInsDetector", e);
                        break parse;
                    }
                    try {
                        // GGA field 6 is the fix quality. Value 6 maps to code 770 and 0 maps to
                        // 769, any other value leaves c unchanged, and parse errors are ignored.
                        int quality = Integer.parseInt(loc[6]);
                        if (quality == 6) {
                            location.c = 770;
                        } else if (quality == 0) {
                            location.c = 769;
                        }
                    } catch (Exception e) {
                    }

                    try {
                        int satelliteCount = Integer.parseInt(loc[7]);
                        // The satellite count from GGA field 7 is written only when the fix
                        // carries none, or a value of 0 or below.
                        if (location.getExtraInt(0, "satelliteCount") <= 0) {
                            location.g(satelliteCount, "satelliteCount");
                        }
                    } catch (Exception e) {
                    }

                    try {
                        location.g(Double.parseDouble(loc[8]), "hodp");
                    } catch (Exception e) {
                    }

                    // GGA fields 2 to 5 are latitude, its hemisphere, longitude and its
                    // hemisphere. When the GGA position is 100 m or more from the fix, both
                    // sentences and the distance (one decimal) are recorded.
                    try {
                        double lat = Double.parseDouble(loc[2]);
                        lat = NmeaManager.parseCoordinate(loc[3], lat);
                        double lon = Double.parseDouble(loc[4]);
                        lon = NmeaManager.parseCoordinate(loc[5], lon);
                        double distance = LocationUtil.distance(lat, lon, location.f, location.g);
                        if (distance >= 100.0D) {
                            com.bumptech.glide.SharedUtils.recordEvent(100816, new StringBuffer().append(LocationFormatter.describe(location)).append("#")
                                    .append(((NmeaCache) nmea.config).gga).append("#")
                                    .append(((NmeaCache) nmea.config).rmc).append("#")
                                    .append(String.format("%.1f", Double.valueOf(distance))).toString().getBytes());
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Built once here and reused by every state record below. It is formatted after NMEA
        // enrichment and before any later change to c.
        String extraStateInfo = CommonUtils.formatLocation(location, null);
        DeviceWhitelist filter = manager.locationFilter;
        // Ends as the filter type, where -1 means the fix passed. Any other value rejects the fix
        // at the check below.
        int speedAddition = -1; // 过滤类型，-1 表示未过滤
        if (location != null) {
            ContextUtils.analyzer.getServiceHost();
            // When the phone provider reports a bypass, every filter is skipped and the fix always
            // passes this stage.
            if (!PhoneProvider.instance.isFilterBypassed()) {
                int type;
                if (!CommonUtils.isHmsPlatform() && !CommonUtils.isHmsCompatible()) {
                    // On non-HMS platforms, a device matching the first check and flag is rejected
                    // with type 2 only when accuracy is 1000 m or worse.
                    if (CommonUtils.isAccuracyFilterDevice() && filter.isXiaomi) {
                        if (location.k >= 1000.0F) {
                            type = 2;
                        } else {
                            type = -1;
                        }
                    } else if (CommonUtils.isSatelliteFilterDevice() && filter.isVivo) {
                        int satelliteCount = location.getExtraInt(0, "satelliteCount");
                        // For the second device flag, a fix with exactly 1 or 31 satellites and h
                        // equal to 0 becomes type 3 when accuracy is 40 m or more, or exactly 25,
                        // 29 or 30 m.
                        if ((satelliteCount == 1 || satelliteCount == 31) && location.h == 0.0) {
                            float accuracy = location.k;
                            if (accuracy >= 40.0F || accuracy == 25.0F || accuracy == 29.0F || accuracy == 30.0F) {
                                type = 3;
                            } else {
                                type = -1;
                            }
                        } else {
                            type = -1;
                        }
                    } else {
                        type = -1;
                    }
                } else if (location.c == 768) {
                    type = 1;
                } else {
                    type = -1;
                }
                // The common checks run only if the device checks passed. Code 769 (GGA quality 0
                // above) gives 4. Code 771 with accuracy worse than 1000 m gives 5. Zero
                // satellites with zero i and j gives 6.
                if (filter.isCommon && type == -1) {
                    int locationType = location.c;
                    if (locationType == 769) {
                        type = 4;
                    } else if (locationType == 771 && location.k > 1000.0F) {
                        type = 5;
                    } else if (location.getExtraInt(0, "satelliteCount") == 0 && location.i == 0.0F && location.j == 0.0F) {
                        type = 6;
                    } else {
                        AmapLocation lastFiltered = filter.lastLocation;
                        if (lastFiltered != null) {
                            // Values are compared after scaling by 1e7 and truncating to int.
                            // Latitude 39.9042 becomes 399042000. Float-to-int casts saturate, so
                            // any accuracy above about 214.7 m becomes Integer.MAX_VALUE and all
                            // such accuracies compare equal.
                            int lastAccuracy = (int) (lastFiltered.k * 1E07F);
                            int lastLat = (int) (lastFiltered.f * 1E07);
                            int lastLon = (int) (lastFiltered.g * 1E07);
                            int accuracy = (int) (location.k * 1E07F);
                            int lat = (int) (location.f * 1E07);
                            int lon = (int) (location.g * 1E07);
                            // A fix identical to the last rejected fix is rejected again as type
                            // 7.
                            if (lastAccuracy == accuracy && lastLat == lat && lastLon == lon) {
                                type = 7;
                            }
                        }
                    }
                }
                // 静止重复位置被过滤时结果为 8
                int result = 8;
                // The still filter runs only for fixes that passed every check above. Its hits
                // field is the threshold, and a threshold of 0 or below turns it off.
                if (type == -1) {
                    LruCache stillFilter = filter.cache;
                    int threshold = stillFilter.hits;
                    if (threshold > 0) {
                        AmapLocation previous = (AmapLocation) stillFilter.payload;
                        float speed;
                        // Only a moving fix (speed i above 5.5) counts toward the still filter. A
                        // slower fix, or the first one, resets misses and becomes the new
                        // reference.
                        if (previous != null && (speed = location.i) > 5.5) {
                            if (location.f == previous.f && location.g == previous.g
                                    && location.k == previous.k && location.h == previous.h
                                    && speed == previous.i && location.j == previous.j) {
                                // With threshold 3, the 1st and 2nd repeats of an identical moving
                                // fix pass. The 3rd is rejected with result 8 and logged once, and
                                // the 4th onward are rejected silently. A rejected fix does not
                                // replace the reference.
                                int count = stillFilter.misses + 1;
                                stillFilter.misses = count;
                                if (count >= threshold) {
                                    if (count == threshold) {
                                        CommonUtils.logDebug("gpsloc",
                                                "gnss-nomove filter:" + stillFilter.misses + "#" + (int) (location.f * 1E06) + "#"
                                                + (int) (location.g * 1E06));
                                    }
                                    com.bumptech.glide.SharedUtils.countStat(102410);
                                } else {
                                    stillFilter.payload = location;
                                    result = type;
                                }
                            } else {
                                stillFilter.payload = location;
                                result = type;
                            }
                        } else {
                            // The recovery message is logged only when misses exceeded the
                            // threshold before this reset.
                            if (stillFilter.misses > threshold) {
                                CommonUtils.logDebug("gpsloc", "gnss-nomove recover");
                            }
                            stillFilter.misses = 0;
                            stillFilter.payload = location;
                            result = type;
                        }
                    } else {
                        result = type;
                    }
                } else {
                    result = type;
                }
                // Only rejected fixes are stored, so the type 7 comparison is always against the
                // last rejected fix.
                if (result != -1) {
                    filter.lastLocation = location;
                }
                speedAddition = result;
            }
        }
        // A rejected fix records its state with the filter type appended and returns. Nothing
        // downstream, including the timeout tasks, sees it.
        if (speedAddition != -1) {
            CommonUtils.setState(1, 1, true);
            com.bumptech.glide.SharedUtils.countStat(100261);
            com.bumptech.glide.SharedUtils.recordState(110102, (extraStateInfo + "#" + speedAddition).getBytes());
            return;
        }
        // 围栏检查：1 网络位置也在围栏内，2 不限制，3 需要网络定位确认
        FenceRestrictor restrictor = FenceRestrictor.getInstance();
        int fenceResult = 2;
        if (restrictor.enabled) {
            ActivityClickListener recorder = restrictor.task;
            if (recorder != null) {
                // The recorder sees every fix while the restrictor is enabled, even when fence
                // matching is inactive.
                recorder.onLocationChanged(location);
            }
            if (restrictor.active && location != null) {
                int matched = 0;
                try {
                    restrictor.rwLock.readLock().lock();
                    // The scan goes through listeners and callbacks as parallel lists by index.
                    // The read lock keeps them stable and is released in the finally block, even
                    // when a fence throws.
                    for (int index = 0; index < restrictor.listeners.size(); index++) {
                        if (((GeoFence) restrictor.listeners.get(index)).contains(location.f, location.g)) {
                            // A network fix younger than 30 s lets the GPS fix be confirmed. The
                            // scan stops with 1 only if the paired region also contains the
                            // network fix, and otherwise tries the later fences.
                            if (restrictor.client != null
                                    && SystemClock.elapsedRealtime() - restrictor.timestamp < 30000L) {
                                if (restrictor.callbacks.size() > index) {
                                    FenceBase region = (GeoFence) restrictor.callbacks.get(index);
                                    ExtLocation networkLocation = restrictor.client;
                                    if (region.contains(networkLocation.f, networkLocation.g)) {
                                        com.bumptech.glide.SharedUtils.recordEvent(100771,
                                                ((GeoFence) restrictor.callbacks.get(index)).fenceName.getBytes());
                                        matched = 1;
                                        break;
                                    }
                                }
                                continue;
                            }
                            // Without a fresh network fix, network updates are requested once, and
                            // the requesting flag blocks repeats. The result is 3 either way.
                            if (!restrictor.requesting) {
                                restrictor.requesting = true;
                                CommonUtils.logInfo("gnssres", "gps in fence request network");
                                ContextUtils.store.requestUpdates(restrictor.handler, false, restrictor.listener);
                            } else {
                                CommonUtils.logInfo("gnssres",
                                        "network unavailable:" + (SystemClock.elapsedRealtime() - restrictor.timestamp) / 1000L);
                            }
                            matched = 3;
                            break;
                        }
                    }
                } finally {
                    restrictor.rwLock.readLock().unlock();
                }
                // When no fence holds the fix, any pending network request is cancelled. The
                // result then stays 2.
                if (matched == 0) {
                    if (restrictor.requesting) {
                        ContextUtils.store.removeUpdates(restrictor.handler);
                        CommonUtils.logInfo("gnssres", "removeUpdatesGnssRestrictor");
                        restrictor.requesting = false;
                    }
                } else {
                    fenceResult = matched;
                }
            }
        }
        // Result 1 means both fixes are inside a fence, so the GPS fix is dropped after recording
        // its state.
        if (fenceResult == 1) {
            CommonUtils.setState(1, 2, true);
            com.bumptech.glide.SharedUtils.recordState(110100, extraStateInfo.getBytes());
        } else {
            GnssAlgoManager algoManager = manager.networkLocator;
            // The algorithm manager receives the fix with both wall-clock and elapsed times. The
            // session then handles it on its own handler, through a posted SwitchTask.
            algoManager.lastLocation = location;
            algoManager.unixTime = System.currentTimeMillis();
            algoManager.tickTime = SystemClock.elapsedRealtime();
            AlgoSession session = algoManager.session;
            if (session != null) {
                MultiTypeHandler sessionHandler = session.handler;
                if (sessionHandler != null) {
                    sessionHandler.post(new SwitchTask(1, session, location, false));
                }
            }
            GnssFenceController fenceController = manager.gpsStateManager;
            int restrictResult = 2;
            // The fence controller runs only with the feature flag on, on API level 26 or higher,
            // and for a non-null fix.
            if (FeatureFlags.restrictEnabled && LogConfig.getSdkVersion() >= Build.VERSION_CODES.O && location != null) {
                CacheEditor state = fenceController.fenceManager;
                ((ActivityClickListener) state.entry).onLocationChanged(location);
                double latitude = location.f;
                double longitude = location.g;
                FenceValues matcher = (FenceValues) state.values;
                int match = matcher.match(latitude, longitude);
                if (match == 2 || match == 3) {
                    // state.enabled works as a latch. Once a timeout sets it, later fixes in the
                    // area are released with result 2 until a fix outside it clears the latch at
                    // the else branch.
                    if (!state.enabled) {
                        state.store = matcher.area;
                        String fileName = ((FenceArea) fenceController.fenceManager.store).areaId + "." + fenceController.appKey;
                        RequestTask downloadState = fenceController.fenceRequest;
                        String areaId = ((FenceArea) fenceController.fenceManager.store).areaId;
                        // Fence mode 0 downloads whenever no download is running. Other modes
                        // download only when the last request differs from both the file name and
                        // the area id. The file name is areaId.appKey, and ".txt" is appended to
                        // the URL.
                        if ((FeatureFlags.fenceMode == 0
                                || !fileName.equals((String) downloadState.request) && !areaId.equals((String) downloadState.request))
                                && !downloadState.enabled) {
                            downloadState.enabled = true;
                            CacheEditor request = new CacheEditor();
                            request.entry = FeatureFlags.fenceUrlPrefix + fileName + ".txt";
                            request.addHeader("Referer", "www.mapvendor.example");
                            HttpExecutor.getInstance();
                            ForwardCallback callback = new ForwardCallback(downloadState, fileName, areaId, request);
                            AppHelper.execute(new SwitchTask(6, callback, request));
                        }
                        int mode = FeatureFlags.fenceMode;
                        // Only modes 1 and 2 restrict fixes. Any other mode returns 2 after the
                        // download step.
                        if (mode != 2 && mode != 1) {
                            restrictResult = 2;
                        } else if (!fenceController.registered && fenceController.timestamp != 0L
                                && System.currentTimeMillis() - fenceController.timestamp > FeatureFlags.fenceTimeout) {
                            fenceController.stop();
                            fenceController.fenceManager.enabled = true;
                            restrictResult = 2;
                        } else {
                            // On first entry the start time is recorded, the area is copied into
                            // the algorithm request and dispatched once. The started flag keeps
                            // later fixes from dispatching it again.
                            if (!fenceController.started) {
                                fenceController.registered = false;
                                fenceController.timestamp = System.currentTimeMillis();
                                AlgoTask config = fenceController.algoRequest;
                                FenceArea startArea = (FenceArea) fenceController.fenceManager.store;
                                config.areaType = startArea.areaType;
                                config.areaLevel = startArea.areaLevel;
                                config.areaId = startArea.areaId;
                                GnssAlgoManager controllerAlgo = fenceController.manager;
                                if (controllerAlgo != null && controllerAlgo.initDone) {
                                    controllerAlgo.dispatchRequest(2, 0, config);
                                }
                            }
                            fenceController.started = true;
                            boolean restricted = fenceController.registered;
                            // When the area is registered, the fix is re-coded 772 unless it
                            // already carries 768.
                            if (restricted && location.c != 768) {
                                location.c = 772;
                            }
                            FenceArea area = (FenceArea) fenceController.fenceManager.store;
                            // When area data is not yet available, network updates every 3000 ms
                            // are requested once (guarded by fenceActive), and the fix needs
                            // network confirmation.
                            if (!area.available) {
                                if (!fenceController.fenceActive && fenceController.algoEngine != null) {
                                    LocationListenerBase networkListener = fenceController.fenceCallback;
                                    networkListener.interval = 3000;
                                    networkListener.active = true;
                                    ContextUtils.store.requestUpdates(fenceController.fenceCallback, false,
                                            fenceController.algoEngine.holder);
                                    fenceController.fenceActive = true;
                                }
                                restrictResult = 3;
                            } else {
                                if (restricted) {
                                    com.bumptech.glide.SharedUtils.recordEvent(100772, area.description.getBytes());
                                }
                                if (fenceController.registered) {
                                    restrictResult = 1;
                                } else {
                                    restrictResult = 3;
                                }
                            }
                        }
                    } else {
                        fenceController.timestamp = 0L;
                        fenceController.stop();
                        restrictResult = 2;
                    }
                } else {
                    state.enabled = false;
                    fenceController.timestamp = 0L;
                    fenceController.stop();
                    restrictResult = 2;
                }
            }
            // Result 1 drops the fix after recording its state. Results 2 and 3 continue to
            // dispatch.
            if (restrictResult == 1) {
                CommonUtils.setState(1, 3, true);
                com.bumptech.glide.SharedUtils.recordState(110101, extraStateInfo.getBytes());
            } else {
                IodListener iodListener = JumpHistory.getInstance().listener;
                if (iodListener != null) {
                    // The jump-history listener receives every fix that passed both fence stages,
                    // before the indoor check.
                    iodListener.onLocation(location);
                }
                IndoorGpsController strictor = manager.speedRestrictor;
                if (strictor.indoorGps) {
                    if (location != null && "gps".equals(location.a) && !SceneDetector.suppressed) {
                        // With scene speed 1 and level 80 or higher, network updates every 5000 ms
                        // are requested once. Any other case stops the controller.
                        if (SceneDetector.speed == 1 && SceneDetector.level >= 80) {
                            com.bumptech.glide.SharedUtils.countStat(102136);
                            if (!strictor.enabled) {
                                LocationListenerBase listener = (LocationResultDispatcher) strictor.listener;
                                listener.interval = 5000;
                                listener.active = true;
                                ContextUtils.store.requestUpdates((LocationResultDispatcher) strictor.listener, false,
                                        ((GpsLocationModule) strictor.manager).context);
                                strictor.enabled = true;
                            }
                            if (strictor.state != null) {
                                long currentTimeMillis = System.currentTimeMillis();
                                ExtLocation state = (ExtLocation) strictor.state;
                                // Only a network point under 5 s old with result "-1" and source
                                // "7" is used. With the location service on and a sensor count
                                // other than 1, a GPS fix 50 m or more from that point is dropped.
                                if (currentTimeMillis - state.d <= 5000L) {
                                    String resultCode = state.resultCode;
                                    String sourceType = state.sourceType;
                                    if ("-1".equals(resultCode) && "7".equals(sourceType)) {
                                        ContextUtils.analyzer.getModuleRegistry();
                                        if (ListenerProvider.instance.isLocationServiceEnabled()) {
                                            ContextUtils.analyzer.getSensorRegistry();
                                            if (SensorListProvider.instance.getSensorCount() != 1) {
                                                ExtLocation lastPoint = (ExtLocation) strictor.state;
                                                if (!(LocationUtil.distance(lastPoint.f, lastPoint.g,
                                                        location.f, location.g) < 50.0D)) {
                                                    com.bumptech.glide.SharedUtils.countStat(102137);
                                                    CommonUtils.setState(1, 5, true);
                                                    return;
                                                }
                                            } else {
                                                strictor.stop();
                                            }
                                        } else {
                                            strictor.stop();
                                        }
                                    }
                                }
                            }
                        } else {
                            strictor.stop();
                        }
                    } else {
                        strictor.stop();
                    }
                }

                // State 3 is recorded when either fence stage asked for network confirmation, and
                // state 2 otherwise.
                if (fenceResult != 3 && restrictResult != 3) {
                    CommonUtils.setState(2, -1, true);
                } else {
                    CommonUtils.setState(3, -1, true);
                }

                // From here the fix is accepted. The loss monitor is stopped, the SDK tracker is
                // updated and the fix is delivered through BaseLocator.notifyLocation.
                manager.locationCache.stop();
                manager.sdkTracker.update(location);
                manager.notifyLocation(location);
                com.bumptech.glide.SharedUtils.countStat(102208);
                if (SceneDetector.mode == 5) {
                    com.bumptech.glide.SharedUtils.countStat(102308);
                }

                LocationQueue.getInstance().add(location);
                com.bumptech.glide.SharedUtils.countStat(106);
                if (manager.cacheUploadEnabled && AmapLocation.i(location)) {
                    // Under the default interval, fast or coarse fixes are skipped. A speed of 30
                    // m/s is 108 km/h, which is over 100, so that fix is not uploaded, and neither
                    // is one with accuracy worse than 20 m.
                    if (manager.uploadInterval != manager.defaultUploadInterval
                            || !(location.i * 3.6F > 100.0F) && !(location.k > 20.0F)) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        ExtLocation pointInfo = ContextUtils.store.getLastLocation();
                        // The distance is refreshed only when the store's last location passes
                        // this 3000 check. Otherwise the previous distanceFromCache is sent.
                        if (pointInfo != null && elapsedRealtime - pointInfo.e / 1000L < 3000L) {
                            manager.distanceFromCache = (int) LocationUtil.distance(pointInfo.f, pointInfo.g,
                                    location.f, location.g);
                        }

                        if (elapsedRealtime - manager.lastCacheUploadTime >= manager.uploadInterval) {
                            manager.lastCacheUploadTime = elapsedRealtime;
                            manager.cacheTask.active = true;
                            HashMap<String, String> map = new HashMap<>();
                            String lat = String.format(Locale.US, "%.6f", Double.valueOf(location.f));
                            String lon = String.format(Locale.US, "%.6f", Double.valueOf(location.g));
                            String speed = String.format(Locale.US, "%.1f", Float.valueOf(location.i));
                            String accuracy = String.format(Locale.US, "%.1f", Float.valueOf(location.k));
                            // The payload is lat#lon#speed#accuracy#age-in-seconds#2#distance.
                            // Locale.US keeps '.' as the decimal separator.
                            map.put("gpscache", lat + "#" + lon + "#" + speed + "#" + accuracy + "#"
                                    + (System.currentTimeMillis() - location.d) / 1000L + "#2#" + manager.distanceFromCache);
                            Store requester = ContextUtils.store;
                            LocationListenerBase task = manager.cacheTask;
                            LooperHolder looper = manager.context;
                            // The entries are put into ResultCache before the request, because the
                            // task is flagged to send with cache and an interval of 0.
                            ResultCache.entries.putAll(map);
                            task.withCache = true;
                            task.interval = 0;
                            requester.requestUpdates(task, false, looper);
                        }
                    }
                }

                // Unless keepAlgoSoft is set, each accepted fix stops the tracker's algorithm
                // request (when it is active and ready) and clears the active flag.
                if (!keepAlgoSoft) {
                    SdkTracker tracker = manager.sdkTracker;
                    if (FeatureFlags.algoEnabled) {
                        if (tracker.active) {
                            GnssAlgoManager trackerAlgo = tracker.algoManager;
                            if (trackerAlgo != null && trackerAlgo.initDone) {
                                trackerAlgo.dispatchRequest(3, 1, (AlgoTask) null);
                            }
                        }
                        tracker.active = false;
                    }
                }

                // Re-arming both timeout tasks on every accepted fix pushes them back to 10 s and
                // 2 s, so they fire only after fixes stop.
                manager.handler.removeCallbacks2(manager.periodicTask);
                manager.handler.postDelayed2(manager.periodicTask, 10000);
                manager.handler.removeCallbacks2(manager.fastTask);
                manager.handler.postDelayed2(manager.fastTask, 2000);
            }
        }
    }

    @Override
    public final void start() {
        try {
            // timer comes from BaseLocator and sets the minimum update interval before the
            // listener is registered.
            this.gpsUpdateListener.minTime = timer;
            // GPS监听 -> 进行 request 注册
            ContextUtils.analyzer.getLocationService().requestGnssUpdates(this.gpsUpdateListener, this.context);
            ContextUtils.analyzer.getLocationService().registerSatelliteStatusCallback(this.satelliteListener,
                    this.handler.holder);
            SdkTracker tracker = this.sdkTracker;
            // With the config-command flag on, the tracker's config is sent with request (2,3)
            // once its algorithm is ready. stop() sends (3,3) for the same flag.
            if (FeatureFlags.configCommandEnabled) {
                AlgoTask config = tracker.config;
                GnssAlgoManager trackerAlgo = tracker.algoManager;
                if (trackerAlgo.initDone) {
                    trackerAlgo.dispatchRequest(2, 3, config);
                }
            }

            CommonUtils.logInfo("gpsloc", "req gps update");
            this.handler.removeCallbacks2(this.periodicTask);
            this.handler.postDelayed2(this.periodicTask, 10000);
            this.handler.removeCallbacks2(this.fastTask);
            // keepAlgoSoft shortens the first fast timeout from 2000 ms to 100 ms.
            this.handler.postDelayed2(this.fastTask, keepAlgoSoft ? 100L : 2000);
            if (FeatureFlags.softAlgoEnabled || FeatureFlags.algoEnabled) {
                GnssAlgoManager algoManager = this.networkLocator;
                if (algoManager != null && algoManager.initDone) {
                    algoManager.dispatchRequest(0, 0, (AlgoTask) null);
                }
            }

            SceneDetector.listeners.add(this.locationListener);
            // The still filter's reference and repeat count are cleared, so a fix from an earlier
            // session cannot count toward the threshold.
            LruCache stillFilter = this.locationFilter.cache;
            if (stillFilter.hits > 0) {
                stillFilter.payload = null;
                stillFilter.misses = 0;
            }

            String filterRtk = "#" + SceneDetector.mode + "#";
            boolean contains = this.rtkSceneList.contains(filterRtk);
            // The soft RTK locator starts only when the current scene id is in rtkSceneList.
            if (contains) {
                GnssSoftLocator softLocator = this.rtkSoftLocator;
                if (softLocator != null) {
                    softLocator.start();
                }
            }

            CommonUtils.logInfo("gpsloc", "rtk is in scene:" + SceneDetector.mode + "," + contains);
        } catch (Exception e) {
            CommonUtils.logErrorWithCause("gpsloc", "gps request error:", e);
        }

    }

    @Override
    public final void stop() {
        try {
            // The scene listener and both timeout tasks are removed first, so no timeout can fire
            // during teardown.
            SceneDetector.listeners.remove(this.locationListener);
            this.handler.removeCallbacks2(this.periodicTask);
            this.handler.removeCallbacks2(this.fastTask);
            this.locationCache.stop();
            SdkTracker tracker = this.sdkTracker;
            if (FeatureFlags.algoEnabled) {
                if (tracker.active) {
                    GnssAlgoManager trackerAlgo = tracker.algoManager;
                    if (trackerAlgo != null && trackerAlgo.initDone) {
                        trackerAlgo.dispatchRequest(3, 1, (AlgoTask) null);
                    }
                }
                tracker.active = false;
            }

            ContextUtils.analyzer.getLocationService().unregisterSatelliteStatusCallback(this.satelliteListener);
            GnssAlgoManager algoManager = this.networkLocator;
            if (algoManager != null && algoManager.initDone) {
                // Request (1,0) pairs with the (0,0) that start() sends to the same manager.
                algoManager.dispatchRequest(1, 0, (AlgoTask) null);
            }
            ContextUtils.analyzer.getLocationService().removeGnssUpdates(this.gpsUpdateListener);
            SdkTracker sdkTracker = this.sdkTracker;
            if (FeatureFlags.configCommandEnabled) {
                GnssAlgoManager trackerAlgo = sdkTracker.algoManager;
                if (trackerAlgo.initDone) {
                    trackerAlgo.dispatchRequest(3, 3, (AlgoTask) null);
                }
            }
            CommonUtils.logInfo("gpsloc", "remove gps update");
            GnssSoftLocator softLocator = this.rtkSoftLocator;
            if (softLocator != null) {
                softLocator.stop();
                CommonUtils.logInfo("gpsloc", "remove rkt update");
            }

            GnssSession session = this.hmsLocator;
            if (session != null) {
                // The session is reset only if it was started. Its provider is stopped and its
                // scene listener removed, so a later start can register again.
                if (session.started) {
                    session.cityMatched = false;
                    Listener hmsSoftLocator = session.hmsProvider;
                    if (hmsSoftLocator != null) {
                        hmsSoftLocator.stop();
                    }

                    SceneDetector.listeners.remove(session.timeoutListener);
                    session.started = false;
                }

                CommonUtils.logInfo("gpsloc", "remove hms update");
            }

            NmeaManager nmea = NmeaManager.getInstance();
            // The NMEA listener is removed only if handleGpsLocation attached it. ready is cleared
            // either way, so the next fix begins from the detached state.
            if (nmea.ready) {
                NmeaCache nmeaCache = (NmeaCache) nmea.config;
                ContextUtils.analyzer.getLocationService().removeNmeaListener2(nmeaCache);
            }

            nmea.ready = false;
            this.speedRestrictor.stop();
        } catch (Exception e) {
            CommonUtils.logErrorWithCause("gpsloc", "gps remove error:", e);
        }

    }
}
