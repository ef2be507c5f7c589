package app.location2;

import android.os.SystemClock;

import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import app.dao.Dispatcher;
import app.location.signal.SignalListener;
import app.upload2.OssLogUploader;
import app.util2.CommonUtils;

import app.asset.AssetModelLoader;

import config.ConfigHolder;

import com.amap.location.support.bean.location.AmapLocation;

import data.RequestParams;

import device.PlatformInfo;

import engines.Locator3;
import engines.Locator5;
import engines.Locator6;

import fence.SpecificFenceManager;

import flags.RequestFlags;

import gnss.cache.GpsLocationModule;

import util.LocationUtil;

import json.JsonUtil;

import locator.Listener;
import locengine.LocationEngine;
import netcheck.NetworkChecker;
import provider.LocationProvider;
import locator.LocatorRegistry;
import locator.TimedListener;
import locator.TimeoutListener;

import logging.LogConfig;

import prefs.LoginRedirector;

import looper.LooperHolder;

import app.settings.ConfigManager;

import netloc.LocationRequester;

import nlclient.NlClient;
import nlclient.NlClientHolder;

import org.json.JSONObject;

import params.ParamsHolder;

import app.config.IodState;
import app.config.LocationResultDispatcher;

import scene.SceneState;

import strategy.ScanStrategy;

import java.util.HashMap;
import java.util.Iterator;

public final class OriginalLocator extends TimedListener {
    public long interval = 1000L;
    public final GpsLocationModule gpsModule;
    public final boolean enabled;
    public final LocationRequester requester;
    public SpecificFenceManager fenceManager;
    public final MultiTypeHandler handler;
    public final SignalListener signalListener;
    public final AssetModelLoader modelLoader;
    /** What the handler's fixes drive besides the fences: the last timed fix, the network check. */
    public final LocationEngine engine = new LocationEngine(new LocationProvider());
    public final NetworkChecker networkChecker = new NetworkChecker(ContextUtils.context);

    public OriginalLocator(SignalListener signalListener, JSONObject requestJson, LooperHolder looperHolder) {
        super(5000L, looperHolder);
        Dispatcher dispatcher = new Dispatcher(4, this);
        this.modelLoader = new AssetModelLoader(4);
        this.enabled = true;
        this.signalListener = signalListener;
        this.handler = ContextUtils.cache.createDispatcher(looperHolder, dispatcher);
        // Platform 12 skips all fence setup, so fenceManager stays null and stopLocating must
        // check for it.
        if (LogConfig.platform != 12) {
            SpecificFenceManager specificFenceManager = null;
            JSONObject specific = null;
            try {
                specific = ConfigHolder.instance.getJson("specific", new JSONObject());
                boolean enable = specific.optBoolean("enable", false);
                String url = specific.optString("url", "");
                // A base ending in "/" gets a maker suffix appended: "honor", "hw" or "other".
                // Blank bases or bases without a trailing slash are kept as they are.
                if (!LocationUtil.isBlank(url) && url.endsWith("/")) {
                    url = LocationUtil.isHonor() ? url.concat("honor") : LocationUtil.isHuawei() ? url.concat("hw") : url.concat("other");
                }
                boolean city = specific.optBoolean("city", false);
                // With "enable" false, the registry is left as is and no fence manager is created.
                if (enable) {
                    String locators = specific.optString("locator", "");
                    // The locator list is matched on ids wrapped in underscores. For example,
                    // "_2_5_" keeps "2" and adds "5". Leaving out "_2_" removes entry "2", while
                    // "3", "5" and "6" are only ever added.
                    if (!locators.contains("_2_")) {
                        LocatorRegistry.registry.remove("2");
                    }
                    if (locators.contains("_3_")) {
                        LocatorRegistry.registry.put("3", Locator3.class);
                    }
                    if (locators.contains("_5_")) {
                        LocatorRegistry.registry.put("5", Locator5.class);
                    }
                    if (locators.contains("_6_")) {
                        LocatorRegistry.registry.put("6", Locator6.class);
                    }
                    try {
                        ContextUtils.monitor.getClass();
                        SystemClock.elapsedRealtime();
                        if (SpecificFenceManager.pluginCache == null) {
                            SpecificFenceManager.pluginCache = new OssLogUploader(10);
                        }
                        // A non-null "indoor" plugin throws here. The catch only logs it, so the
                        // fence manager is created either way.
                        if (!(SpecificFenceManager.pluginCache.loadPluginByLocator("indoor") == null)) {
                            throw new ClassCastException();
                        }
                    } catch (Throwable th) {
                        CommonUtils.logThrowable("SpecificFenceManager", th);
                    }
                    specificFenceManager = new SpecificFenceManager(url, city, looperHolder);
                }
            } catch (Exception ignored) {
            }
            StringBuilder builder = new StringBuilder("init, plugin cost:-1,cloud:");
            builder.append(specific == null ? "null" : specific.toString());
            builder.append(", dic:");
            // The channel dictionary is read from storage only while the in-memory copy is empty,
            // then kept in LogConfig.
            if (LogConfig.channelDic.isEmpty()) {
                LogConfig.channelDic = LoginRedirector.getString("channel_dic", "");
            }
            builder.append(LogConfig.channelDic);
            CommonUtils.logError("SpecificFenceManager", builder.toString());
            this.fenceManager = specificFenceManager;
            if (specificFenceManager != null) {
                specificFenceManager.listener = new TimeoutListener(500, this);
            }
        }
        this.gpsModule = new GpsLocationModule(looperHolder);
        this.gpsModule.listener = new TimeoutListener(300, this);
        LocationRequester locationRequester = new LocationRequester();
        IodState filter = new IodState();
        filter.ready = true;
        filter.location = null;
        filter.lastTime = 0L;
        filter.firstTime = 0L;
        filter.count = -1;
        // Filtering is on unless the cloud "filter" setting turns it off.
        filter.ready = ConfigHolder.instance.getBoolean("filter", true);
        locationRequester.netState = filter;
        locationRequester.priority = -1;
        locationRequester.running = false;
        locationRequester.forceUpdate = true;
        locationRequester.enabled = false;
        locationRequester.request = new LocationResultDispatcher(locationRequester);
        locationRequester.listener = looperHolder;
        com.google.android.material.datepicker.SlotBinding options = new com.google.android.material.datepicker.SlotBinding();
        options.slot7 = new RequestFlags(1);
        locationRequester.pickerHelper = options;
        options.slot2 = LogConfig.getAppName();
        options.slot3 = LogConfig.getAppVersion();
        options.slot1 = LogConfig.getPackageName();
        options.slot4 = LogConfig.getChannel();
        // Only platforms 3 and 8 attach request parameters. Other platforms leave options.slot6 unset.
        if (LogConfig.platform == 3 || LogConfig.platform == 8) {
            ParamsHolder paramsHolder = new ParamsHolder(20);
            HashMap params = new HashMap<>(100);
            HashMap extras = new HashMap<>(100);
            try {
                // Each device key gets a "di" prefix ("dip", "div", … "diu3"), and these names are
                // read back below. The loop bounds 8 and 3 match the array lengths.
                String[] deviceKeys = new String[]{"p", "v", "e", "d", "c", "u", "u2", "u3"};
                String[] passedKeys = new String[]{"channel", "cifa", "from"};
                String session;
                // The session comes from the request if present. Otherwise it comes from
                // NetworkParam by reflection, and it is null if both fail.
                if (JsonUtil.hasValue("session", requestJson)) {
                    session = requestJson.getString("session");
                } else {
                    Object sessionValue = null;
                    try {
                        sessionValue = LocationUtil.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getSession");
                    } catch (Exception ignored) {
                    }
                    session = sessionValue == null ? null : String.valueOf(sessionValue);
                }
                Object spmValue = null;
                try {
                    spmValue = LocationUtil.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getSpm");
                } catch (Exception ignored) {
                }
                String spm = spmValue == null ? null : String.valueOf(spmValue);
                // A missing stepid becomes "Unknown" and a missing tid becomes "".
                String stepId = JsonUtil.hasValue("stepid", requestJson) ? requestJson.getString("stepid") : "Unknown";
                String tid = JsonUtil.hasValue("tid", requestJson) ? requestJson.getString("tid") : "";
                String appKey;
                if (JsonUtil.hasValue("aosextra", requestJson)) {
                    JSONObject aosExtra = requestJson.getJSONObject("aosextra");
                    // Move the known keys from "aosextra" up into the request object.
                    for (int index = 0; index < 8; index++) {
                        String key = "di" + deviceKeys[index];
                        if (JsonUtil.hasValue(key, aosExtra)) {
                            requestJson.put(key, aosExtra.get(key));
                            // Moved keys are removed from aosextra, so extras only gets what was
                            // not moved. "tid" is not moved, so it lands in extras and also
                            // overrides tid below.
                            aosExtra.remove(key);
                        }
                    }
                    for (int index = 0; index < 3; index++) {
                        String key = passedKeys[index];
                        if (JsonUtil.hasValue(key, aosExtra)) {
                            requestJson.put(key, aosExtra.get(key));
                            aosExtra.remove(key);
                        }
                    }
                    Iterator<String> iterator = aosExtra.keys();
                    while (iterator != null && iterator.hasNext()) {
                        String key = iterator.next();
                        extras.put(key, aosExtra.getString(key));
                    }
                    tid = aosExtra.has("tid") ? aosExtra.optString("tid") : tid;
                    appKey = aosExtra.optString("appkey");
                } else {
                    appKey = "";
                }
                String dip = requestJson.optString("dip");
                String div = requestJson.optString("div");
                String die = requestJson.optString("die");
                String did = requestJson.optString("did");
                String dic = requestJson.optString("dic");
                String diu = requestJson.optString("diu");
                String diu2 = requestJson.optString("diu2");
                String diu3 = requestJson.optString("diu3");
                String channel = requestJson.optString("channel");
                String cifa = requestJson.optString("cifa");
                String from = requestJson.optString("from");
                String dibv = requestJson.has("dibv") ? requestJson.optString("dibv") : "";
                // loc_scene is written to shared SceneState. Params always take the current shared
                // value, even when this request has none.
                if (requestJson.has("loc_scene")) {
                    SceneState.locScene = requestJson.optString("loc_scene", "0");
                }
                if (requestJson.has("drive_mode")) {
                    requestJson.optString("drive_mode", "-1");
                }
                params.put("session", session);
                params.put("spm", spm);
                params.put("dip", dip);
                params.put("div", div);
                params.put("dibv", dibv);
                params.put("die", die);
                params.put("did", did);
                params.put("dic", dic);
                params.put("diu", diu);
                params.put("diu2", diu2);
                params.put("diu3", diu3);
                params.put("channel", channel);
                params.put("cifa", cifa);
                params.put("from", from);
                params.put("tid", tid);
                params.put("stepid", stepId);
                params.put("appkey", appKey);
                params.put("loc_scene", SceneState.locScene);
                params.put("adiu", requestJson.optString("adiu"));
                params.put("autodiv", requestJson.optString("autodiv"));
            } catch (Exception ignored) {
            }
            RequestParams requestParams = new RequestParams();
            requestParams.params = params;
            requestParams.extras = extras;
            paramsHolder.data = requestParams;
            options.slot6 = paramsHolder;
        }
        PlatformInfo platformInfo = new PlatformInfo();
        // Initialization must run before the platform is read into platformInfo.
        LogConfig.ensureInitialized();
        LogConfig.ensurePlatform();
        platformInfo.type = LogConfig.platform;
        options.slot8 = platformInfo;
        ScanStrategy scanStrategy = new ScanStrategy();
        scanStrategy.cacheEnable = true;
        scanStrategy.wifiScanOnColdBoot = false;
        scanStrategy.wifiScanEnable = true;
        scanStrategy.cellScanEnable = true;
        scanStrategy.cellFresh = 10000;
        scanStrategy.forceOnline = false;
        // These defaults apply unless the cloud "forceOnline" object gives "onNavi" or "noNavi".
        scanStrategy.forceOnlineOnNavi = 5000;
        scanStrategy.forceOnlineNoNavi = 20000;
        JSONObject forceOnline = ConfigHolder.instance.getJson("forceOnline", new JSONObject());
        try {
            scanStrategy.forceOnlineOnNavi = forceOnline.optInt("onNavi", scanStrategy.forceOnlineOnNavi);
            scanStrategy.forceOnlineNoNavi = forceOnline.optInt("noNavi", scanStrategy.forceOnlineNoNavi);
        } catch (Exception ignored) {
        }
        // cellFresh keeps 10000 unless "sdkLocationStrategy" sets it.
        scanStrategy.cellFresh = ConfigHolder.instance.getJson("sdkLocationStrategy", new JSONObject()).optInt("cellFresh", scanStrategy.cellFresh);
        options.slot5 = scanStrategy;
        RequestFlags flags = (RequestFlags) options.slot7;
        ScanStrategy strategy = (ScanStrategy) options.slot5;
        try {
            // Flags are true only for the exact string "1". Values such as "true" give false.
            if (JsonUtil.hasValue("multi", requestJson)) {
                flags.multi = "1".equals(requestJson.getString("multi"));
            }
            if (JsonUtil.hasValue("reversegeo", requestJson)) {
                flags.reverseGeo = "1".equals(requestJson.getString("reversegeo"));
            }
            // isoverseas 1 sets a static flag that is not cleared here, so it stays set for later
            // locators.
            if (JsonUtil.hasValue("isoverseas", requestJson) && requestJson.optInt("isoverseas", 0) == 1) {
                com.bumptech.glide.SharedSettings.overseas = true;
            }
            if (JsonUtil.hasValue("cacheEnable", requestJson)) {
                strategy.cacheEnable = requestJson.getBoolean("cacheEnable");
            }
            if (JsonUtil.hasValue("wifiScanEnabledOnColdBootFirstRequest", requestJson)) {
                strategy.wifiScanOnColdBoot = requestJson.getBoolean("wifiScanEnabledOnColdBootFirstRequest");
            }
            if (JsonUtil.hasValue("wifiScanEnable", requestJson)) {
                strategy.wifiScanEnable = requestJson.getBoolean("wifiScanEnable");
            }
        } catch (Exception ignored) {
        }
        NlClientHolder nlClientHolder = new NlClientHolder();
        locationRequester.locator = nlClientHolder;
        // The holder is published globally before its client exists.
        ContextUtils.store = nlClientHolder;
        synchronized (nlClientHolder) {
            CommonUtils.logInfo("nlclient", "nl init");
            // The client is created and initialized at most once per holder, under its lock.
            if (nlClientHolder.client == null) {
                nlClientHolder.client = new NlClient(options);
                nlClientHolder.client.init();
            }
        }
        this.requester = locationRequester;
        // The listener is attached last, once the requester is fully configured.
        ((Listener) locationRequester).listener = new TimeoutListener(100, this);
    }

    @Override
    public final void onLocationSuccess(AmapLocation amapLocation) {
        // The signal listener is notified before the message (what 1) is posted, so it sees the
        // fix first.
        SignalListener signalListener = this.signalListener;
        if (signalListener != null) {
            signalListener.onLocation(amapLocation);
        }
        this.handler.sendMessageWithObject(1, amapLocation);
    }

    @Override
    public final void onLocationError(AmapLocation amapLocation) {
        SignalListener signalListener = this.signalListener;
        if (signalListener != null) {
            signalListener.onFailure(amapLocation);
        }
        // Errors are posted as what 2, while successes use 1.
        this.handler.sendMessageWithObject(2, amapLocation);
    }

    @Override
    public final void onLocationTimeout() {
        CommonUtils.logInfo("oriloc", "no loc timeout");
        LocationRequester locationRequester = this.requester;
        // After a timeout, the requester restarts only if it is still active.
        if (((Listener) locationRequester).running) {
            locationRequester.start();
        }
    }

    /** Stops the network and GPS sources until they are requested again. */
    public final synchronized void stop() {
        this.requester.stop();
        this.gpsModule.stop();
    }

    public final synchronized void stopLocating() {
        CommonUtils.logError("oriloc", "stop");
        // Every source is released before stopped is set. The fence manager is null when setup was
        // skipped or failed.
        this.requester.release();
        this.gpsModule.release();
        Listener listener = this.fenceManager;
        if (listener != null) {
            listener.release();
        }
        ConfigManager.getInstance().stop();
        this.stopped = true;
    }
}
