/*
 * Background HandlerThread that runs the location service's whole start-up on its own thread as
 * soon as its looper is ready. onLooperPrepared fills the ContextUtils and LogConfig statics from
 * the context and the RequestTask fields, and builds the shared modules, stores and handlers. It
 * then creates the status hub, the LocationRequest with its locator, the upload manager and the
 * cloud-config updater, whose dispatchers are bound to looper handles. The service gets its
 * handler first and its initialized flag last. After that, a location hub registered earlier is
 * marked ready, and later callers, such as the request tasks, rely on the fields published on the
 * service.
 */
package app.locationmain;

import app.callback.BlackListScrollListener;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import app.action.ActionHandler;
import app.adapter.CollectorCallback;
import app.analysis.SystemAnalyzer;
import app.loader.DefaultLoaderSource;
import app.address.AddressProvider;
import cloud.CloudUpdater;
import config.ConfigHolder;
import app.collect.DataCollector;
import app.config.ConfigUpdateTask;
import appcontext.AppContextHolder;
import app.context.ContextUtils;
import logging.LogConfig;
import app.estimate.CacheEditor;
import app.estimate.DeviceEstimator;
import app.gesture.GestureConfig;
import app.gesture.GestureHandler;
import app.common.MultiTypeHandler;
import app.holder.EditTextHolder;
import app.bridge.CallbackHub;
import app.listener.ListenerRegistry;
import util.LocationUtil;
import app.location.util.SecureCodec;
import app.location2.OriginalLocator;
import map.util.MapUtils;
import app.module.SimpleModule;
import app.network.RequestExecutor;
import app.registry.CollectorRegistry;
import app.request.LocationRequest;
import app.request.ModeCallback;
import app.locationmain.RequestTask;
import app.retry.RetryHolder;
import app.settings.SettingsProvider;
import app.location.signal.SignalListener;
import app.location.signal.TaskRunnable;
import app.state.StateStore;
import app.store.KeyValueStore;
import app.task.DelayedTask;
import app.task.StateCallback;
import looper.LooperThreadFactory;
import looper.LooperHolder;
import app.time.TimeSource;
import app.upload.UploadManager;
import app.util2.CommonUtils;

import java.net.URLEncoder;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import app.map.LogProxy;
import app.map.DeviceVerifier;
import app.map.LocationServiceManager;

public final class LocationThread extends HandlerThread {
    public final LocationService service;
    public final Context context;
    public final RequestTask config;

    public LocationThread(LocationService service, Context context, RequestTask config) {
        // The thread name matches the "alocmain" tag used in this service's log lines.
        super("alocmain");
        this.service = service;
        this.context = context;
        this.config = config;
    }

    /**
     * Called once on this thread before its looper starts looping. Every step below therefore runs
     * on the service thread, and anything posted to handlers on this looper waits until this
     * method returns.
     */
    @Override
    public final void onLooperPrepared() {
        // Start time for the elapsed milliseconds logged at the end.
        long t = SystemClock.elapsedRealtime();
        // Assigned first, so service.handler already targets this looper before any other start-up
        // step.
        this.service.handler = new Handler(this.getLooper());

        Context c = this.context;
        RequestTask i = this.config;
        Looper l = this.getLooper(); // 该 looper 为后台消息处理线程的
        CopyOnWriteArraySet listeners = ListenerRegistry.listeners;
        if (c != null) {
            AppContextHolder.INSTANCE.init(c.getApplicationContext());
        }
        ContextUtils.context = c;
        ContextUtils.threadFactory = new LooperThreadFactory();
        // The providers read the same factory as cache and the app context as lock.
        ContextUtils.cache = ContextUtils.threadFactory;
        ContextUtils.lock = c.getApplicationContext();
        // The platform the providers and locators reach (analyzer, scheduler) and the clock they consult.
        ContextUtils.scheduler = SystemAnalyzer.instance;
        ContextUtils.analyzer = SystemAnalyzer.instance;
        ContextUtils.monitor = (DefaultLoaderSource) ContextUtils.getSharedInstance();
        // The internal files directory becomes LocationUtil.rootDir.
        String absolutePath = c.getFilesDir().getAbsolutePath();
        java.io.File externalDir = c.getExternalFilesDir(null);
        if (externalDir != null) {
            externalDir.getAbsolutePath();
        }
        LocationUtil.rootDir = absolutePath;
        LogConfig.sdkVersion = "15.20.00.104";
        String packageName = c.getPackageName();
        if (packageName != null) {
            LogConfig.packageName = packageName;
        }
        LogConfig.versionTag = "v75";
        LogConfig.mode = 6;
        // mode is 6, or 12 when the RequestTask is enabled. Further down, it decides whether
        // uploading runs.
        if (i.enabled) {
            LogConfig.mode = 12;
        }
        // The RequestTask fields supply the start-up strings. request holds the adiu (also logged
        // as uuid at the end), leftChildren the tid, rightChildren the oaid, thresholds the
        // license and indices the app key.
        LogConfig.setAdiu((String) i.request);
        LogConfig.setTid((String) i.leftChildren);
        String oaid = (String) i.rightChildren;
        // A new oaid, meaning one that is non-blank and differs from the current value, is written
        // encoded to deviceStore and then adopted. The write is skipped while deviceStore is null,
        // which this method assigns further down. A failing write is ignored, and LogConfig.oaid
        // is still updated.
        if (!LogConfig.isBlank(oaid) && !oaid.equals(LogConfig.oaid)) {
            if (LogConfig.deviceStore != null && !LocationUtil.isEmpty(oaid)) {
                try {
                    ((DeviceVerifier) LogConfig.deviceStore).put("oaid", SecureCodec.encode(oaid));
                    ((DeviceVerifier) LogConfig.deviceStore).save();
                } catch (Exception ignore) {
                }
            }
            LogConfig.oaid = oaid;
        }
        String license = (String) i.thresholds;
        // A null license or app key leaves the previous value in place.
        if (license != null) {
            LogConfig.license = license;
        }
        String appKey = (String) i.indices;
        if (appKey != null) {
            LogConfig.appKey = appKey;
        }

        // Shared modules, stores and handlers are published through ContextUtils statics, where
        // the later steps and the providers read them.
        SimpleModule primaryModule = new SimpleModule(14);
        new ConcurrentHashMap<>();
        ContextUtils.primaryModule = primaryModule;
        KeyValueStore store = new KeyValueStore(11);
        // The verifier wraps the KeyValueStore and becomes LogConfig.deviceStore, the store that
        // the oaid write above uses.
        DeviceVerifier verifier = new DeviceVerifier(8);
        verifier.delegate = store;
        LogConfig.deviceStore = verifier;
        ContextUtils.requestExecutor = new RequestExecutor();
        ContextUtils.secondaryModule = new SimpleModule(16);
        ContextUtils.stateStore = new StateStore();
        ContextUtils.settings = new SettingsProvider(12);
        ContextUtils.timeSource = new TimeSource();
        CommonUtils.logger = (LogProxy) i.classes;
        // mainHandle wraps this thread's looper. It is the looper handle for the cache editor's
        // dispatcher and its config listener below.
        ContextUtils.mainHandle = new LooperHolder(l);
        // Provider callbacks run on this service thread too.
        ContextUtils.writer = ContextUtils.mainHandle;
        com.bumptech.glide.SharedUtils.reportHandler = new ActionHandler(12);
        ContextUtils.defaultHandler = new MultiTypeHandler((AddressProvider) i.extra);
        // CacheEditor is shared. The initialized check under its lock makes the estimator setup
        // run once, even if start-up runs again. Both estimators share one dispatcher on
        // mainHandle and load right away, and a ConfigUpdateTask for the editor is registered with
        // ConfigHolder on mainHandle.
        CacheEditor cacheEditor = CacheEditor.getInstance();
        synchronized (cacheEditor) {
            if (!cacheEditor.initialized) {
                cacheEditor.entry = ContextUtils.threadFactory.createDispatcher(ContextUtils.mainHandle, null);
                cacheEditor.cellEstimator = new DeviceEstimator("cellage", (MultiTypeHandler) cacheEditor.entry, 0);
                cacheEditor.wifiEstimator = new DeviceEstimator("wifiage", (MultiTypeHandler) cacheEditor.entry, 1);
                cacheEditor.cellEstimator.load();
                cacheEditor.wifiEstimator.load();
                ConfigHolder.instance.addListener(new ConfigUpdateTask(cacheEditor), ContextUtils.mainHandle);
                cacheEditor.initialized = true;
            }
        }

        com.bumptech.glide.SharedUtils.countStat(100228);
        LocationService ls = this.service;
        Looper looper = this.getLooper();
        // The status hub targets an EditTextHolder whose GestureConfig starts with all seven
        // fields at -1.
        CallbackHub callbackHub = new CallbackHub('\0', 9);
        EditTextHolder holder = new EditTextHolder(3);
        GestureConfig config = holder.entry = new GestureConfig();
        config.level = -1;
        config.type = -1;
        config.state = -1;
        config.strength = -1;
        config.mode = -1;
        config.flags = -1;
        config.reason = -1;
        // The holder's handler is cleared while the StateCallback is built. It is set only after
        // the GestureHandler exists, because that handler is constructed with the holder itself.
        holder.handler = (Handler) null;
        holder.stateCallback = new StateCallback(3, holder);

        Handler h = new GestureHandler(holder, looper, new LooperHolder(looper));
        holder.handler = h;
        // Both this post and the message sent below target this same looper, so they run only
        // after onLooperPrepared returns.
        h.post(new TaskRunnable(1));
        callbackHub.target = holder;
        // statusHub must be published before message 1 is sent, because the send reaches the
        // handler through service.statusHub.target.
        ls.statusHub = callbackHub;

        ((GestureHandler) ((EditTextHolder) this.service.statusHub.target).handler).sendEmptyMessage(1);
        com.bumptech.glide.SharedUtils.recordState(110126, ("basic cloud: " + ConfigHolder.instance.toString()).getBytes());

        LocationService requestService = this.service;
        SignalListener signalHolder = requestService.signalHolder;
        LooperHolder requestLooper = ContextUtils.threadFactory.currentHandler();
        // A fresh request starts idle: state 0, not started, not requested, and lastType -1. Its
        // two RequestTasks (0 and 1) and its handler dispatcher use the looper handle returned by
        // currentHandler.
        LocationRequest request = new LocationRequest();
        request.state = 0;
        request.started = false;
        request.lastType = -1;
        request.requested = false;
        request.signal = new SignalListener(5, request);
        request.primaryTask = new RequestTask(request, 0);
        request.secondaryTask = new RequestTask(request, 1);
        request.handler = ContextUtils.threadFactory.createDispatcher(requestLooper, null);
        request.enabled = true;
        request.signalHolder = signalHolder;
        // value is shared by every lookup below. Each failing lookup resets it to null so a previous
        // key's value is not written under the next key.
        Object value = null;

        // Empty fallback for every reflective lookup that fails or returns null, except the
        // channel.
        String exStr = "";
        // The adiu and tid are fetched reflectively only when the RequestTask did not supply them.
        // A null result stores the empty string.
        if (LocationUtil.isEmpty(LogConfig.getAdiu())) {
            try {
                value = LocationUtil.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getAdiu");
            } catch (Exception ignore) {
            }
            LogConfig.setAdiu(value == null ? exStr : value.toString());
        }

        if (LocationUtil.isEmpty(LogConfig.getTid())) {
            try {
                value = LocationUtil.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getTaobaoID");
            } catch (Exception ignore) {
                value = null;
            }
            LogConfig.setTid(value == null ? exStr : value.toString());
        }

        // Device parameters sent along with each location request
        JSONObject newConfig = new JSONObject();
        // newConfig starts empty, so every optString and has check below passes and each key gets
        // set. All the puts share one catch. If a put or an encode throws, the remaining keys are
        // skipped and the locator gets only the keys set so far.
        try {
            if (LocationUtil.isEmpty(newConfig.optString("adiu", ""))) {
                newConfig.put("adiu", LogConfig.getAdiu());
            }

            if (LocationUtil.isEmpty(newConfig.optString("diu", ""))) {
                newConfig.put("diu", "");
            }

            if (LocationUtil.isEmpty(newConfig.optString("tid", ""))) {
                newConfig.put("tid", LogConfig.getTid());
            }

            // On failure or null, channel falls back to a fixed default string instead of the
            // empty string.
            if (LocationUtil.isEmpty(newConfig.optString("channel", ""))) {
                try {
                    value = LocationUtil.invokeStatic("com.autonavi.server.aos.serverkey", "getAosChannel");
                } catch (Exception ignore) {
                    value = null;
                }
                newConfig.put("channel", value == null ? "amap7a" : value.toString());
            }

            // dip, div, dibv, dic, diu2 and diu3 are URL-encoded as UTF-8. For example, a value "a
            // b/c" is stored as "a+b%2Fc". cifa is stored without encoding.
            if (LocationUtil.isEmpty(newConfig.optString("dip", ""))) {
                try {
                    value = LocationUtil.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getDip");
                } catch (Exception ex) {
                    value = null;
                }
                newConfig.put("dip", URLEncoder.encode(value == null ? exStr : value.toString(), "UTF-8"));
            }

            if (LocationUtil.isEmpty(newConfig.optString("div", ""))) {
                try {
                    value = LocationUtil.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getDiv");
                } catch (Exception ignore) {
                    value = null;
                }
                newConfig.put("div", URLEncoder.encode(value == null ? exStr : value.toString(), "UTF-8"));
            }

            if (LocationUtil.isEmpty(newConfig.optString("dibv", ""))) {
                try {
                    value = LocationUtil.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getDibv");
                } catch (Exception ignore) {
                    value = null;
                }
                newConfig.put("dibv", URLEncoder.encode(value == null ? exStr : value.toString(), "UTF-8"));
            }

            if (LocationUtil.isEmpty(newConfig.optString("dic", ""))) {
                try {
                    value = LocationUtil.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getDic");
                } catch (Exception ex) {
                    value = null;
                }
                newConfig.put("dic", URLEncoder.encode(value == null ? exStr : value.toString(), "UTF-8"));
            }

            // diu2 is filled from getMac and diu3 from getIsn.
            if (LocationUtil.isEmpty(newConfig.optString("diu2", ""))) {
                try {
                    value = LocationUtil.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getMac");
                } catch (Exception ex) {
                    value = null;
                }
                newConfig.put("diu2", URLEncoder.encode(value == null ? exStr : value.toString(), "UTF-8"));
            }

            if (LocationUtil.isEmpty(newConfig.optString("diu3", ""))) {
                try {
                    value = LocationUtil.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getIsn");
                } catch (Exception ex) {
                    value = null;
                }
                newConfig.put("diu3", URLEncoder.encode(value == null ? exStr : value.toString(), "UTF-8"));
            }

            if (LocationUtil.isEmpty(newConfig.optString("cifa", ""))) {
                try {
                    value = LocationUtil.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getCifa");
                } catch (Exception ex) {
                    value = null;
                }
                newConfig.put("cifa", value == null ? exStr : value.toString());
            }

            // die, did and from get the placeholder "Unknown".
            if (!newConfig.has("die")) {
                newConfig.put("die", "Unknown");
            }

            if (!newConfig.has("did")) {
                newConfig.put("did", "Unknown");
            }

            if (!newConfig.has("from")) {
                newConfig.put("from", "Unknown");
            }

            // netloc, gpsstatus and nbssid are written as the string "0" without a has check. The
            // guarded keys that follow take string defaults, while upcolmobile and enablegetreq
            // are stored as the number 1.
            newConfig.put("netloc", "0");
            newConfig.put("gpsstatus", "0");
            newConfig.put("nbssid", "0");
            if (!newConfig.has("reversegeo")) {
                newConfig.put("reversegeo", "0");
            }

            if (!newConfig.has("wait1stwifi")) {
                newConfig.put("wait1stwifi", "0");
            }

            if (!newConfig.has("autoup")) {
                newConfig.put("autoup", "1");
            }

            if (!newConfig.has("fetchoffdatamobile")) {
                newConfig.put("fetchoffdatamobile", "1");
            }

            if (!newConfig.has("enableofflineloc")) {
                newConfig.put("enableofflineloc", "1");
            }

            newConfig.put("upcolmobile", 1);
            newConfig.put("enablegetreq", 1);
            if (!newConfig.has("loc_scene")) {
                newConfig.put("loc_scene", "0");
            }
        } catch (Exception ignore) {
        }

        // The locator is built from the request's signal listener, the device parameters and the
        // request's looper handle.
        request.locator = new OriginalLocator(request.signal, newConfig, requestLooper);
        // The sensor proxy thread is created and started once. The null check under the provider
        // lock prevents a second thread on a later start-up.
        BlackListScrollListener sp = BlackListScrollListener.provider;
        synchronized (sp) {
            if (sp.handler == null) {
                sp.handler = ContextUtils.threadFactory.createThread("sensorpxy", 0, new ActionHandler(1, sp));
                sp.handler.start();
            }
        }

        // ModeCallback runs 1000 ms later on the request dispatcher, well after this method has
        // returned.
        request.handler.postDelayed2(new ModeCallback(0, requestLooper), 1000L);
        // Published only after the locator and the callbacks exist. LocationRequestTask
        // dereferences service.request, so request tasks must not run before this assignment.
        requestService.request = request;

        // Double-checked creation of the shared UploadManager under UploadManager.lock. A new
        // manager starts enabled, with a ConfigUpdateTask as its listener.
        if (UploadManager.instance == null) {
            synchronized (UploadManager.lock) {
                if (UploadManager.instance == null) {
                    UploadManager manager = new UploadManager();
                    manager.enabled = true;
                    manager.listener = new ConfigUpdateTask(manager);
                    UploadManager.instance = manager;
                }
            }
        }

        UploadManager uploader = UploadManager.instance;
        LooperHolder uploadLooper = ContextUtils.threadFactory.currentHandler();
        boolean enabled;
        // Uploading is off only when LogConfig.mode is 3. With the 6 or 12 set above, enabled
        // comes out true.
        if (LogConfig.mode != 3) {
            enabled = true;
        } else {
            enabled = false;
        }
        uploader.enabled = enabled;
        if (enabled) {
            // The collector is started and registered through CollectorRegistry.callback only when
            // the uploader already has one.
            DataCollector collector = uploader.collector;
            if (collector != null) {
                collector.start();
                CollectorRegistry.callback = new CollectorCallback(10, uploader.collector);
            }
        }
        // A DelayedTask for the uploader runs 15000 ms later. The uploader's listener is then
        // registered for config changes on the same looper handle.
        ContextUtils.threadFactory.createDispatcher(uploadLooper, null).postDelayed2(new DelayedTask(18, uploader), 15000L);
        ConfigHolder.instance.addListener(uploader.listener, uploadLooper);

        LooperHolder updaterLooper = ContextUtils.threadFactory.currentHandler();
        // The cloud-config updater is created only once. Cancelling before scheduling leaves
        // exactly one pending refresh, first run after 2500 ms.
        if (RetryHolder.scheduler == null) {
            RetryHolder.scheduler = new CloudUpdater(updaterLooper);
            CloudUpdater e = RetryHolder.scheduler;
            synchronized (e) {
                if (!e.enabled) {
                    e.enabled = true;
                    if (e.enabled) {
                        e.handler.cancel(e.refreshTask);
                        e.handler.schedule(e.refreshTask, 2500L);
                    }
                }
            }
        }

        // Set after every component above exists, so checkInitialized starts returning true only
        // from here on.
        this.service.initialized = true;
        // Logs the elapsed time. For example, t = 1000 and a current value of 1250 log "250",
        // followed by the adiu string from the RequestTask.
        CommonUtils.logInfo("alocmain", "init and consume：" + (SystemClock.elapsedRealtime() - t) + ",uuid:" + (String) this.config.request);
        // A location hub attached before start-up finished is marked ready, told to update its
        // state and stored as MapUtils.hub. When no hub is set yet, nothing is notified here.
        CallbackHub hub = this.service.locationHub;
        if (hub != null) {
            ((LocationServiceManager) hub.target).ready = true;
            ((LocationServiceManager) hub.target).updateState();
            MapUtils.hub = hub;
        }

    }
}
