/*
 * Keeps a process-wide singleton that gathers FamilyCallback registrations and merges their
 * preferences into tasks posted to LocationService's handler. The first addListener starts the
 * service's LocationThread. Later registrations call updateState, which combines the listeners'
 * interval, distance, mode and flags and then stops and restarts the location request. Fixes
 * arrive through dispatchLocation, which fans them out to each listener and re-arms periodicTask
 * on a private NotifyThread handler after the smallest minInterval. removeListener stops the
 * service once the last listener leaves.
 */
package app.map;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import app.address.AddressProvider;
import app.bridge.CallbackHub;
import logging.LogConfig;
import app.dispatch.DispatchTask;
import app.download.TaskRunnable;
import app.locationmain.LocationRequestTask;
import app.locationmain.GeoPermissionTask;
import app.locationmain.LocationService;
import app.locationmain.LocationThread;
import app.locationmain.RequestTask;
import app.location.signal.SignalListener;
import app.tasks.BackgroundTask;
import location.LocationUtils;
import gnss.GnssSignalCollector;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.location.support.bean.location.AmapLocation;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 产品层定位管理类
 * 单例模式
 * 用于创建和管理定位服务
 */
public final class LocationServiceManager {
    /**
     * Volatile so the double-checked read in getInstance sees a fully constructed manager.
     */
    public static volatile LocationServiceManager instance;

    public final Context appContext;
    /**
     * Base request options; addListener hands the service the result of copy() instead of this
     * object.
     */
    public final RequestTask options;

    public final SignalListener notifyTask = new SignalListener(4, this);
    public final Handler handler;

    /**
     * The copy-on-write list lets each loop here iterate over a snapshot while addListener or
     * removeListener change it.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public String key;

    /**
     * Set after updateState posts a request. The next update posts a stop task first, and
     * removeListener clears it when the last listener leaves.
     */
    public volatile boolean started = false;

    public volatile boolean ready = false;

    public LogProxy dispatcher = null;

    public long lastUpdateTime;

    /**
     * Timer task on the NotifyThread handler. dispatchLocation and addListener cancel and re-post
     * it, and removeListener cancels it.
     */
    public final TaskRunnable periodicTask = new TaskRunnable(24, this);

    /**
     * 构造方法
     * 初始化配置和后台线程
     */
    public LocationServiceManager(Context context) {
        this.appContext = context.getApplicationContext();
        // 加载配置
        RequestTask requestTask = new RequestTask(0);
        requestTask.request = TeenageItemAdapter.getPackageId(this.appContext);
        requestTask.leftChildren = TeenageItemAdapter.getSignature(this.appContext);
        requestTask.rightChildren = TeenageItemAdapter.getVersionCode(this.appContext);
        requestTask.thresholds = "FUW9M7SINCI0BHGUQBKZT846883E4D7G";
        // Any failure while reading the key is swallowed, so key keeps its initial value.
        String key = "";
        try {
            // 先读取客户端共享选项
            Object clientOption = AMapLocationClientOption.B;
            if (TextUtils.isEmpty("")) {
                key = AppKeyProvider.getKey(this.appContext);
            }
        } catch (Throwable e) {
        }
        requestTask.indices = key;
        this.options = requestTask;
        // createLogProxy also stores the proxy in dispatcher, so both fields hold the same object.
        this.options.classes = createLogProxy();
        // 初始化后台线程
        HandlerThread notifyThread = new HandlerThread("NotifyThread");
        notifyThread.start();
        // The handler uses this thread's looper, so periodicTask runs off the caller's thread.
        this.handler = new Handler(notifyThread.getLooper());
        AddressProvider addressProvider = new AddressProvider();
        addressProvider.context = this.appContext;
        this.options.extra = addressProvider;
        this.options.enabled = true;
    }

    // 创建日志代理并配置日志分发
    private LogProxy createLogProxy() {
        // Reads five flags with false defaults, passes four of them to LogDispatcher and refreshes
        // LogChannel.sinkKey. Any error is printed and ignored, and a new LogProxy is returned
        // either way.
        LogProxy logProxy = new LogProxy();
        Context context = this.appContext;
        String channel = LogChannel.sinkKey;

        try {
            boolean exception = LocationUtils.getBoolean(context, "exception", false);
            boolean igu = LocationUtils.getBoolean(context, "igu", false);
            boolean iw = LocationUtils.getBoolean(context, "iw", false);
            boolean iu = LocationUtils.getBoolean(context, "iu", false);
            boolean fu = LocationUtils.getBoolean(context, "fu", false);
            LogDispatcher.getInstance(LocationUtils.getContext()).context = context.getApplicationContext();
            LogDispatcher.getInstance(LocationUtils.getContext()).configure(exception, igu, iw, iu, null);
            LogChannel.sinkKey = TeenageItemAdapter.getChannel(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        this.dispatcher = logProxy;
        return this.dispatcher;
    }

    /**
     * 双重检查锁定获取单例实例
     */
    public static LocationServiceManager getInstance(final Context context) {
        // The outer check skips locking once the instance exists. The inner check stops two racing
        // first calls from building two managers. Later calls ignore their context.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LocationServiceManager(context);
                }
            }
        }
        return instance;
    }

    public static final Object lock = new Object();


    /**
     * FusedLocationAdapter listeners get the start time and codes too; the others get only the
     * location. Cancelling and re-posting periodicTask around the loop pushes its next run back by
     * getMinInterval() on every delivery.
     */
    public final void dispatchLocation(AmapLocation location, long startTime, String communityCode, String dayOfWeek) {
        handler.removeCallbacks(periodicTask);
        for (FamilyCallback callback : (CopyOnWriteArrayList<FamilyCallback>) listeners) {
            if (callback != null) {
                if (callback.listener != null) {
                    // 如果是 FusedLocationAdapter，使用对外回调方法
                    if (callback.listener instanceof FusedLocationAdapter) {
                        FusedLocationAdapter adapter = (FusedLocationAdapter) callback.listener;
                        adapter.dispatchLocation(location, startTime, communityCode, dayOfWeek);
                    } else {
                        // 其他监听器使用原始方法
                        callback.listener.onLocationChanged(location);
                    }
                }
            }
        }
        handler.postDelayed(periodicTask, getMinInterval());
    }

    public final void addListener(FamilyCallback listener) {
        if (listener != null) {
            // A duplicate is not added again, but the start or update below still runs.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        // 启动定位服务
        if (!ready) {
            // While ready is false, registration starts the service instead of updating it. Under
            // the service's lock, the callback hub is replaced, and a LocationThread is built from
            // a copy of options only if none exists yet.
            LocationService service = LocationService.getInstance();
            Context context = appContext;
            RequestTask requestTask = options;
            CallbackHub callbackHub = new CallbackHub(25, this);
            synchronized (service) {
                service.locationHub = callbackHub;
                RequestTask requestCopy = requestTask.copy();
                if (service.thread == null) {
                    (service.thread = new LocationThread(service, context, requestCopy)).start();
                }
            }
        } else {
            // 更新定位参数
            updateState();
        }
        // Re-arm the timer, since the new listener may have lowered the minimum interval.
        handler.removeCallbacks(periodicTask);
        handler.postDelayed(periodicTask, getMinInterval());
    }

    /**
     * Returns the smallest minInterval, capped at 30000 ms. Listeners with 5000 and 60000 give
     * 5000, and an empty list gives 30000.
     */
    public final long getMinInterval() {
        long minInterval = 30000L;
        for (FamilyCallback callback : (CopyOnWriteArrayList<FamilyCallback>) listeners) {
            if (callback != null) {
                minInterval = Math.min(minInterval, callback.minInterval);
            }
        }
        return minInterval;
    }

    /**
     * Only removing the last listener stops anything: the service listener is detached, a stop
     * task is posted if the service is initialized, the timer is cancelled and started is cleared.
     */
    public final void removeListener(FamilyCallback listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            LocationService service = LocationService.getInstance();
            if (service.checkInitialized()) {
                service.listener = null;
                service.handler.post(new BackgroundTask(16, service));
            }
            handler.removeCallbacks(periodicTask);
            started = false;
        }
    }

    /**
     * Recomputes everything from the current listeners and posts each part to the service handler,
     * skipping any post while the service is not initialized. The parts are location and address
     * configs (null when no listener wants them), consent, language, GNSS collector settings, and
     * last a stop-then-start location request.
     */
    public final void updateState() {
        final LocationService service = LocationService.getInstance();
        // 有任一监听器时下发定位配置，否则下发空配置
        LocateConfig locateConfig = null;
        for (FamilyCallback callback : (CopyOnWriteArrayList<FamilyCallback>) listeners) {
            if (callback != null) {
                locateConfig = LocateConfig.getInstance();
                break;
            }
        }
        if (service.checkInitialized()) {
            service.handler.post(new DispatchTask(17, service, locateConfig, false));
        }
        // 有任一监听器启用 enabled 时下发地址配置，否则下发空配置
        AddressConfig addressConfig = null;
        for (FamilyCallback callback : (CopyOnWriteArrayList<FamilyCallback>) listeners) {
            if (callback != null && callback.enabled) {
                addressConfig = AddressConfig.getInstance();
                break;
            }
        }
        if (service.checkInitialized()) {
            service.handler.post(new DispatchTask(18, service, addressConfig, false));
        }
        boolean hasLocationConsent = false; // 默认用户不同意
        for (FamilyCallback callback : (CopyOnWriteArrayList<FamilyCallback>) listeners) {
            if (callback != null && callback.allowed) {
                hasLocationConsent = true; // 有任何一个监听器同意即为true
                break;
            }
        }
        if (service.checkInitialized()) {
            service.handler.post(new GeoPermissionTask(hasLocationConsent));
        }
        int language = 1;
        // 遍历监听器，检查语言配置。检查用户语言配置，默认中文
        for (FamilyCallback callback : (CopyOnWriteArrayList<FamilyCallback>) listeners) {
            // There is no break, so the last non-null listener's mode decides: modes 2 then 1 give
            // 1, which selects zh.
            if (callback != null) {
                language = callback.mode;
            }
        }
        // 根据语言配置设置语言
        switch (language) {
            case 2: // 英文
                if (service.checkInitialized()) {
                    LogConfig.language = "en";
                }
                break;
            case 1: // 中文
            default: // 默认中文
                if (service.checkInitialized()) {
                    LogConfig.language = "zh";
                }
                break;
        }
        // 获取收集器实例
        final GnssSignalCollector collector = GnssSignalCollector.getInstance(appContext);

        // 计算最小回调间隔
        final long currentMinInterval = getMinInterval();

        // 检查是否有监听器的 collectFlag 为 1
        boolean wifiScanEnabled = false;
        for (FamilyCallback callback : (CopyOnWriteArrayList<FamilyCallback>) listeners) {
            if (callback != null && callback.collectFlag == 1) {
                wifiScanEnabled = true;
                break;
            }
        }

        // 遍历监听器，无其他操作
        for (FamilyCallback callback : (CopyOnWriteArrayList<FamilyCallback>) listeners) {
        }

        // 更新收集器配置
        try {
            // Collection is on when any listener's collectFlag is 1, and it runs at the listeners'
            // smallest minInterval.
            collector.collectEnabled = wifiScanEnabled;
            collector.collectInterval = Long.valueOf(currentMinInterval).intValue();
        } catch (Throwable e) {
            LocationUtils.logError("NetworkManager", "setOption", e);
        }
        if (!listeners.isEmpty()) {
            // 如果已经在运行，先关闭
            if (started) {
                // The running request is stopped first. Both tasks go through the same service
                // handler, so the stop is posted before the new request.
                if (service.checkInitialized()) {
                    service.listener = null;
                    service.handler.post(new BackgroundTask(16, service));
                }
            }
            // 计算定位模式，不一致时使用 4
            int mode = 0;
            // Keeps the first non-null mode. A later mode keeps it only when both are 1 or both
            // are 2; otherwise the result becomes 4. For example, 1,1 gives 1, 1,2 gives 4, a lone
            // 3 stays 3, and 3,3 gives 4.
            for (FamilyCallback callback : (CopyOnWriteArrayList<FamilyCallback>) listeners) {
                if (callback != null) {
                    int callbackMode = callback.locateMode;
                    if (mode == 0) {
                        mode = callbackMode;
                    } else if (!(mode == 1 ? callbackMode == 1 : mode == 2 && callbackMode == 2)) {
                        mode = 4;
                    }
                }
            }
            // 计算时间间隔
            long interval = Long.MAX_VALUE;
            // Takes the smallest interval and raises it to at least 1000, so requests of 500 and
            // 2000 yield 1000.
            for (FamilyCallback callback : (CopyOnWriteArrayList<FamilyCallback>) listeners) {
                if (callback != null) {
                    interval = Math.min(interval, callback.interval);
                }
            }
            if (interval < 1000) {
                interval = 1000;
            }
            // 计算距离
            float distance = Float.MAX_VALUE;
            // Takes the smallest distance and clamps negatives to 0, so -5 and 10 give 0.
            for (FamilyCallback callback : (CopyOnWriteArrayList<FamilyCallback>) listeners) {
                if (callback != null) {
                    distance = Math.min(distance, callback.distance);
                }
            }
            if (distance < 0) {
                distance = 0f;
            }
            // 检查是否有监听器启用 enabled
            boolean addressFlag = false;
            for (FamilyCallback callback : (CopyOnWriteArrayList<FamilyCallback>) listeners) {
                if (callback != null && callback.enabled) {
                    addressFlag = true;
                    break;
                }
            }
            // Posts one request built from the merged mode, interval, distance and address flag.
            // started is set even when the service is not initialized and nothing was posted.
            if (service.checkInitialized()) {
                service.listener = notifyTask;
                service.handler.post(new LocationRequestTask(service, mode, interval, distance, addressFlag));
            }
            this.started = true;
        }
    }
}
