/*
 * Bundles many unrelated background jobs into one Runnable, and the int passed to the constructor
 * chooses which job run performs; an instance keeps no other state. The jobs cover flushing the
 * service host, recording GNSS and CPU hardware names, shutting down the shared executors and
 * handler thread held in AppHelper, and purging tracked scheduled executors. Others restore the
 * host cache from a JSON file before initialising LocationCache, release that cache, install an
 * idle handler, record startup timing and device scores, and refresh approximate-location
 * permission flags. Any code outside 0 to 17 runs the default job, which applies the server and
 * user configuration from the disk cache while it is still fresh and otherwise requests it from
 * the config endpoint.
 */
package app.location.signal;

import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;

import app.util2.CommonUtils;

import app.map.ActionCallback;
import app.map.MultiHolder;
import app.map.ResultHandler;

import app.bridge.MultiTypeHolder;
import app.download.ActionDispatcher;
import dispatch.EventDispatcher;
import app.facecapture.OfflineMapBinding;
import app.common2.AppHelper;
import common.ThreadRef;
import common.ThreadRegistry;
import app.upload2.OssLogUploader;
import app.context.ContextUtils;
import cache.HostRecord;
import cache.LocationCache;
import map.util.LocationReport;
import map.util.MapUtils;
import persist.CacheEntry;
import app.support.DiskCache;
import upload.ServerInfo;
import server.ByteEncoder;
import server.ConfigManager;
import server.ServerConfigEntry;
import server.ServerConfigHandler;
import server.UserConfigEntry;
import keys.ServerKeys;
import flags.UserFlags;
import startup.IdleTask;
import startup.StartupHolder;
import device.DeviceLevelHolder;
import device.DeviceLevelInfo;
import dim.AccuracyDimLocator;
import dim.HuaweiDimLocator;
import dim.PermissionDimLocator;
import dim.ExtrasDimLocator;
import service.SystemServerHelper;
import system.SystemInfo;
import util.LocationUtil;
import storage.SpUtils;
import logging.LogConfig;
import logging.ErrorLogger;
import executor.ExecutorTracker;

import com.taobao.application.common.data.DeviceHelper;
import com.taobao.monitor.impl.common.DynamicConstants;
import com.taobao.monitor.impl.data.GlobalStats;
import com.taobao.monitor.impl.util.TimeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run; 4 does nothing, and toString reports it as EmptyRunnable.
     */
    public final int opCode;

    public TaskRunnable(int opCode) {
        this.opCode = opCode;
    }

    private final void doNothing() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.opCode) {
            case 0:
                ContextUtils.analyzer.getServiceHost().flush();
                return;
            case 1:
                try {
                    // Build.VERSION_CODES.P is API 28, so on older releases only the CPU line is
                    // recorded.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        String gnssHardwareModelName = SystemInfo.getInstance().getGnssHardwareModelName();
                        if (!LocationUtil.isEmpty(gnssHardwareModelName)) {
                            com.bumptech.glide.SharedUtils.recordEvent(102133, gnssHardwareModelName.getBytes());
                        }
                    }
                    // Any exception here, such as an unreadable /proc/cpuinfo, is swallowed by the
                    // catch below and nothing more is recorded in this run.
                    ArrayList lines = LocationUtil.readLines(new File("/proc/cpuinfo"));
                    // Scanning from the end means the last line containing "Hardware" is the one
                    // recorded, and the loop returns right after recording it; a file without such
                    // a line records nothing.
                    for (int index = lines.size() - 1; index >= 0; index--) {
                        String line = (String) lines.get(index);
                        if (line.contains("Hardware")) {
                            com.bumptech.glide.SharedUtils.recordEvent(102134, line.getBytes());
                            return;
                        }
                    }
                    return;
                } catch (Exception ignored) {
                }
                return;
            case 2: {
                // Tears down AppHelper's resources in a fixed order: the general executor, then
                // the handler thread's registry reference, then the log executor. Each field is
                // set to null afterwards, so a second run finds nothing left to do.
                ExecutorService executor = AppHelper.executor;
                if (executor != null) {
                    // shutdownNow interrupts running tasks and returns the queued ones, which are
                    // dropped here without being run.
                    List<Runnable> pending = executor.shutdownNow();
                    if (pending != null) {
                        pending.size();
                    }
                }
                AppHelper.executor = null;
                Thread workerThread = AppHelper.handlerThread;
                if (workerThread != null) {
                    String name = workerThread.getName();
                    // The registry lock guards the reference count. A thread with no registry
                    // entry is skipped, dropping the count to 0 sends message 0 to the ThreadRef
                    // with no delay, and dropping it below 0 throws, so each teardown must match
                    // one earlier reference.
                    synchronized (ThreadRegistry.lock) {
                        ThreadRef threadRef = (ThreadRef) ThreadRegistry.threads.get(name);
                        if (threadRef != null) {
                            int refCount = threadRef.refCount - 1;
                            threadRef.refCount = refCount;
                            if (refCount < 0) {
                                throw new IllegalStateException("defRef called on dead thread");
                            }
                            if (refCount == 0) {
                                threadRef.sendEmptyMessageDelayed(0, 0L);
                            }
                        }
                    }
                }
                AppHelper.handlerThread = null;
                AppHelper.mainHandler = null;
                ThreadPoolExecutor threadPool = AppHelper.logExecutor;
                if (threadPool != null) {
                    threadPool.shutdownNow();
                }
                AppHelper.logExecutor = null;
                return;
            }
            case 3:
                // Drops executors that are shut down and purges cancelled tasks from the others.
                try {
                    // Removing through the key-set iterator removes the executor from the map
                    // itself.
                    Iterator iterator = ((AbstractMap) ExecutorTracker.executors).keySet().iterator();
                    while (iterator.hasNext()) {
                        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) iterator.next();
                        if (!scheduledThreadPoolExecutor.isShutdown()) {
                            scheduledThreadPoolExecutor.purge();
                        } else {
                            iterator.remove();
                        }
                    }
                } catch (Throwable throwable) {
                    // A throwable goes to AppHelper.rethrowFatal before being logged, and because
                    // it ends the loop, the remaining executors are not checked in this run.
                    AppHelper.rethrowFatal(throwable);
                    ErrorLogger.log(throwable);
                }
                return;
            case 4:
                return;
            case 5: {
                // Restores the cached host records from disk before initialising the cache.
                LocationCache locationCache = LocationCache.instance;
                ActionCallback dataManager = locationCache.getDataManager();
                // Without a data manager or a cache file name the restore is skipped, but init at
                // 461 still runs.
                if (dataManager != null) {
                    String fileName = SpUtils.getCacheFileName();
                    if (fileName != null && fileName.length() != 0) {
                        byte[] bytes = null;
                        // The file is read while holding the data manager's monitor, and the
                        // parsing below happens after that monitor is released.
                        synchronized (dataManager) {
                            File file = new File((String) dataManager.path, fileName);
                            if (file.exists()) {
                                byte[] buffer = null;
                                FileInputStream stream = null;
                                int read;
                                try {
                                    // The whole file is read with a single read call into a buffer
                                    // of its length. A zero-length file or an IOException gives
                                    // read 0, which leaves bytes null so nothing is restored.
                                    buffer = new byte[(int) file.length()];
                                    stream = new FileInputStream(file);
                                    read = stream.read(buffer);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    read = 0;
                                }
                                if (stream != null) {
                                    try {
                                        stream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (read != 0) {
                                    bytes = buffer;
                                }
                            }
                        }
                        if (bytes != null) {
                            LocationReport report = null;
                            JSONObject object = null;
                            try {
                                // Contents that are not valid JSON leave object null and skip the
                                // restore.
                                object = new JSONObject(new String(bytes));
                            } catch (Exception ignored) {
                            }
                            if (object != null) {
                                ConcurrentHashMap hosts = new ConcurrentHashMap<>();
                                String currentTime;
                                try {
                                    currentTime = object.getString("currentTime");
                                } catch (Exception e) {
                                    currentTime = null;
                                }
                                String localIp;
                                try {
                                    localIp = object.getString("localIp");
                                } catch (Exception e) {
                                    localIp = null;
                                }
                                JSONObject info;
                                try {
                                    info = object.getJSONObject("info");
                                } catch (Exception e) {
                                    info = null;
                                }
                                // All three top-level keys must be present; if any one is missing,
                                // report stays null and the existing cache is left as it was.
                                if (currentTime != null && localIp != null && info != null) {
                                    Iterator<String> keys = info.keys();
                                    while (keys.hasNext()) {
                                        String host = keys.next();
                                        // Each host is parsed in its own try, so a host whose
                                        // value is not an array of objects is dropped while the
                                        // other hosts are still read.
                                        try {
                                            ArrayList records = new ArrayList<>();
                                            JSONArray array = info.getJSONArray(host);
                                            for (int index = 0; index < array.length(); index++) {
                                                JSONObject item = array.getJSONObject(index);
                                                // Missing or mistyped fields become null in the
                                                // HostRecord instead of dropping the item; for
                                                // example, an item without ttlValue still yields a
                                                // record with a null ttl.
                                                String hostValue;
                                                try {
                                                    hostValue = item.getString("hostValue");
                                                } catch (JSONException e) {
                                                    hostValue = null;
                                                }
                                                String ipValue;
                                                try {
                                                    ipValue = item.getString("ipValue");
                                                } catch (JSONException e) {
                                                    ipValue = null;
                                                }
                                                Long ttlValue;
                                                try {
                                                    ttlValue = item.getLong("ttlValue");
                                                } catch (JSONException e) {
                                                    ttlValue = null;
                                                }
                                                Long timestampValue;
                                                try {
                                                    timestampValue = item.getLong("timestampValue");
                                                } catch (JSONException e) {
                                                    timestampValue = null;
                                                }
                                                String sourceValue;
                                                try {
                                                    sourceValue = item.getString("sourceValue");
                                                } catch (JSONException e) {
                                                    sourceValue = null;
                                                }
                                                records.add(new HostRecord(hostValue, ipValue, ttlValue, sourceValue, timestampValue));
                                            }
                                            // Hosts with an empty array are not stored.
                                            if (records.size() > 0) {
                                                hosts.put(host, records);
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    report = new LocationReport(currentTime, localIp, hosts);
                                }
                            }
                            if (report != null) {
                                ConcurrentHashMap reportHosts = report.extras;
                                // A report with no hosts is discarded, leaving currentReport
                                // unchanged.
                                if (reportHosts != null && reportHosts.size() != 0) {
                                    ConcurrentHashMap hostCache = locationCache.hostCache;
                                    // Restored records are merged into the live hostCache,
                                    // replacing entries for the same host. The report then points
                                    // at that same map, so later changes to hostCache show through
                                    // currentReport.
                                    hostCache.putAll(report.extras);
                                    report.extras = hostCache;
                                    // currentReport is published while holding the LocationCache
                                    // monitor.
                                    synchronized (locationCache) {
                                        locationCache.currentReport = report;
                                    }
                                }
                            }
                        }
                    }
                }
                // Initialisation runs whether or not a restore happened.
                LocationCache.instance.init(new String[]{"uplog.qbox.me"});
                return;
            }
            case 6:
                LocationCache.instance.release();
                return;
            case 7:
                Looper.getMainLooper();
                // Looper.myQueue belongs to the calling thread, so this must run on a thread that
                // has a Looper; the IdleTask is then called when that queue goes idle.
                Looper.myQueue().addIdleHandler(new IdleTask());
                return;
            case 8: {
                // The system property defaults to the string "false" when it is unset.
                GlobalStats.oppoCPUResource = System.getProperty("oppoCPUResource", "false");
                new com.taobao.monitor.impl.data.o.a_2().a();
                if (DynamicConstants.needWeex) {
                    new com.taobao.monitor.impl.processor.b.a_2();
                }
                long currentTimeMillis = TimeUtils.currentTimeMillis();
                // Converts the process start from uptime to wall-clock time: with uptime now
                // 500000, start uptime 480000 and wall time now W, the result is W - 20000.
                GlobalStats.processStartTime = android.os.Process.getStartUptimeMillis() + currentTimeMillis
                        - SystemClock.uptimeMillis();
                com.taobao.application.common.data.c_2 startupData = StartupHolder.startupData;
                // Repeats the same conversion using System.currentTimeMillis for e, while d
                // receives processStartTime from above.
                startupData.e(System.currentTimeMillis() - (SystemClock.uptimeMillis() - android.os.Process.getStartUptimeMillis()));
                startupData.d(GlobalStats.processStartTime);
                DeviceHelper deviceHelper = new DeviceHelper();
                DeviceLevelInfo deviceLevelInfo = DeviceLevelHolder.instance;
                deviceLevelInfo.getDeviceInfo().getClass();
                // The device level is fixed at -1, while the CPU and memory scores come from
                // DeviceLevelHolder.
                deviceHelper.setDeviceLevel(-1);
                deviceHelper.setCpuScore(deviceLevelInfo.cpuLevel().score);
                deviceHelper.setMemScore(deviceLevelInfo.memLevel().score);
                return;
            }
            case 9:
                // Flushes only when the SDK version reported by LogConfig is 29 (Q) or higher.
                if (LogConfig.getSdkVersion() >= Build.VERSION_CODES.Q) {
                    ContextUtils.analyzer.getServiceHost().flush();
                }
                return;
            case 10: {
                boolean supported = false;
                // If reading the flag throws, the error is logged and the device is treated as
                // unsupported, so the permission flag keeps its previous value.
                try {
                    supported = HuaweiDimLocator.supported;
                } catch (Exception e) {
                    CommonUtils.logThrowable("HuaweiDimLocator", e);
                }
                if (supported) {
                    HuaweiDimLocator.approxPermissionGranted = SystemServerHelper.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
                }
                return;
            }
            case 11:
                // The permission flag is refreshed only where the locator reports support;
                // elsewhere it keeps its previous value.
                if (PermissionDimLocator.isSupported()) {
                    PermissionDimLocator.approxPermissionGranted = SystemServerHelper.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
                }
                return;
            case 12:
                AccuracyDimLocator.clean();
                return;
            case 13:
                AccuracyDimLocator.clean();
                return;
            case 14:
                ExtrasDimLocator.refresh();
                return;
            // Repeats case 10. Likewise 16 repeats 11, 17 repeats 14 and 13 repeats 12.
            case 15: {
                boolean supported = false;
                try {
                    supported = HuaweiDimLocator.supported;
                } catch (Exception e) {
                    CommonUtils.logThrowable("HuaweiDimLocator", e);
                }
                if (supported) {
                    HuaweiDimLocator.approxPermissionGranted = SystemServerHelper.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
                }
                return;
            }
            case 16:
                if (PermissionDimLocator.isSupported()) {
                    PermissionDimLocator.approxPermissionGranted = SystemServerHelper.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
                }
                return;
            case 17:
                ExtrasDimLocator.refresh();
                return;
            default: {
                // Each call checks the server config and then, independently, the user config,
                // using a cached entry while it is fresh and requesting a new one otherwise.
                ConfigManager configManager = ConfigManager.instance;
                CacheEntry serverEntry = (CacheEntry) ((DiskCache) configManager.caches.serverCache).entries.get("ServerConfig");
                ServerConfigEntry serverConfig;
                // A cached entry of any other type is treated as absent.
                if (serverEntry instanceof ServerConfigEntry) {
                    serverConfig = (ServerConfigEntry) serverEntry;
                } else {
                    serverConfig = null;
                }
                // Fresh means the current time in seconds is before timestamp + ttl. With
                // timestamp 1000 and ttl 3600, the entry is applied at 4599 and refetched from
                // 4600 on.
                if (serverConfig != null && MapUtils.currentTimeSeconds() < serverConfig.timestamp + serverConfig.ttl) {
                    configManager.apply(serverConfig);
                } else {
                    ServerConfigHandler callback = new ServerConfigHandler(configManager);
                    OfflineMapBinding serverBinding;
                    // The lock on ByteEncoder.class lets only one server request be created; while
                    // ByteEncoder.serverRequest is set, later stale checks send nothing.
                    synchronized (ByteEncoder.class) {
                        if (ByteEncoder.serverRequest != null) {
                            serverBinding = null;
                        } else {
                            ResultHandler parsedEndpoint = ResultHandler.parse(ByteEncoder.apiEndpoint);
                            // An endpoint that does not parse falls back to a ResultHandler built
                            // from empty strings, so the request is still created.
                            ResultHandler factory = parsedEndpoint == null
                                    ? new ResultHandler("", "", "", 13, false) : parsedEndpoint;
                            List travelParams = Arrays.asList(new String[]{
                                    ServerKeys.listenerIdKey, ServerKeys.uaid, ServerKeys.oauthToken});
                            serverBinding = new OfflineMapBinding(travelParams, factory);
                            ByteEncoder.serverRequest = serverBinding;
                        }
                    }
                    if (serverBinding != null) {
                        // The response passes through a MultiHolder that wraps this dispatcher,
                        // which in turn wraps the ServerConfigHandler bound to configManager.
                        ActionDispatcher actionDispatcher = new ActionDispatcher(27, callback);
                        ((ServerInfo) serverBinding.request).requestType = "server_config";
                        // The User-Agent header is taken from the binding's handler field.
                        HashMap headers = new HashMap<>();
                        headers.put("User-Agent", (String) serverBinding.handler);
                        OssLogUploader respFormat = new OssLogUploader(6);
                        ((OfflineMapBinding) serverBinding.response)
                                .send("/v1/sdk/config?sdk_name=Android&sdk_version=8.8.0", true, null, headers, respFormat, null,
                                new MultiHolder(22, serverBinding, actionDispatcher, false));
                    }
                }
                // Runs whether the server config above was applied or requested.
                CacheEntry userEntry = (CacheEntry) ((DiskCache) configManager.caches.userCache).entries.get("ServerUserConfig");
                UserConfigEntry seen;
                if (userEntry instanceof UserConfigEntry) {
                    seen = (UserConfigEntry) userEntry;
                } else {
                    seen = null;
                }
                if (seen != null && MapUtils.currentTimeSeconds() < seen.timestamp + seen.ttl) {
                    // Only flags present in the cached entry override UserFlags; a null leaves the
                    // current setting in place.
                    Boolean offlineMode = seen.offlineMode;
                    if (offlineMode != null) {
                        UserFlags.settings.offlineMode = offlineMode;
                    }
                    Boolean autoUpdate = seen.autoUpdate;
                    if (autoUpdate != null) {
                        UserFlags.settings.autoUpdate = autoUpdate;
                    }
                } else {
                    MultiTypeHolder requestHandler = new MultiTypeHolder(configManager);
                    OfflineMapBinding userBinding = null;
                    synchronized (ByteEncoder.class) {
                        // A user request is created only when none exists yet, the endpoint is set
                        // and parses, and the parsed endpoint has credentials; there is no empty
                        // fallback as for the server request, so otherwise nothing is sent.
                        if (ByteEncoder.userRequest == null) {
                            String thisUserApiEndpoint = ByteEncoder.apiEndpoint;
                            if (thisUserApiEndpoint != null) {
                                ResultHandler parsedEndpoint = ResultHandler.parse(thisUserApiEndpoint);
                                if (parsedEndpoint != null && parsedEndpoint.hasCredentials()) {
                                    List newEntries = Arrays.asList(new String[]{
                                            ServerKeys.listenerIdKey, ServerKeys.uaid, ServerKeys.oauthToken});
                                    OfflineMapBinding newRequest = new OfflineMapBinding(newEntries, parsedEndpoint);
                                    ByteEncoder.userRequest = newRequest;
                                    userBinding = newRequest;
                                }
                            }
                        }
                    }
                    if (userBinding != null) {
                        // Responses go through an ActionCallback that wraps this dispatcher and
                        // the MultiTypeHolder bound to configManager.
                        EventDispatcher eventDispatcher = new EventDispatcher(26, requestHandler);
                        ((ServerInfo) userBinding.request).requestType = "server_user_config";
                        HashMap headers = new HashMap<>();
                        headers.put("User-Agent", (String) userBinding.handler);
                        OssLogUploader respFormat = new OssLogUploader(7);
                        // The ak query value is taken from the delegate of the binding's session.
                        String path = "/v1/sdk/config/user?ak="
                                + (String) ((ResultHandler) userBinding.session).delegate + "&sdk_name=Android&sdk_version=8.8.0";
                        ((OfflineMapBinding) userBinding.response).send(path, true, null, headers, respFormat, null,
                                new ActionCallback(22, userBinding, eventDispatcher, false));
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.opCode) {
            case 4:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
