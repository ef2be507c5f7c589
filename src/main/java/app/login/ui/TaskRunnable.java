/*
 * Bundles many small background jobs into one Runnable: the constructor fixes an id and a payload,
 * and run() switches on the id, casts the payload to the type that branch expects and does the
 * work inline or through a private helper. Several branches form self-repeating cycles: the BLE
 * scan restart, the two estimator saves, the cache-writer flush, the GNSS counter and the location
 * guard check each post a follow-up runnable on a Handler after a fixed delay. These cycles stop
 * posting once the payload's enabled, started, listening or closed state says so, or its handler
 * is null. The other branches are one-shot actions such as closing a socket, cancelling an upload
 * call, trimming a disk log cache or removing a view. All shared state lives in the payload; the
 * class keeps only its two final fields.
 */
package app.login.ui;

import android.bluetooth.le.ScanSettings;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.col._3sl.l5;
import com.amap.api.col._3sl.n5_2;
import com.amap.api.col._3sl.s0;
import com.amap.location.support.bean.location.AmapLocation;
import com.cynoria.main.activity.MainActivity;
import com.cynoria.user.activity.BackPressHandler;
import com.caldemex.sdk.minipay.base.MNBaseActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.ReferenceQueue;
import java.net.DatagramSocket;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Call;

import org.json.JSONObject;

import app.ui.AppBindingHolder;
import ble.BleScanHelper;
import ble.BleScanner;
import location.system.PhoneState;
import app.bridge.MultiComparator;
import app.cache.DiskLogStore;
import app.cache.LogBatchUploader;
import app.cache.UploadTask;
import app.callback.MultiListener;
import config.ConfigConstants;
import app.context.ContextUtils;
import crypto.AesCipher;
import app.dao.MultiBinder;
import dialog.DialogCallback;
import app.common.MultiTypeHandler;
import app.download.WorkTask;
import app.estimate.AbstractEstimator;
import app.estimate.CacheEntry;
import facecapture.FaceVerifier;
import facecapture.FaceVerifyHolder;
import fence.FenceTask;
import files.LocationUtils;
import app.flow.TabStyleHelper;
import geo.fence.GnssAlgoManager;
import guard.ConfigManager;
import guard.LocationSnapshot;
import location.system.SensorRegistry;
import request.HeaderInfo;
import host.ServiceHost;
import app.location.LocationRequest;
import app.map.AppConstants;
import app.map.ParamEncoder;
import app.map.DeviceVerifier;
import app.map.LocationServiceManager;
import app.map.LogDispatcher;
import app.map.ResultHandler;
import app.map.TaggedWrapper;
import map.util.MapUtils;
import maps.PermissionManager;
import progress.ProgressCallback;
import provider.BleProvider;
import provider.ListenerProvider;
import provider.PhoneProvider;
import provider.SensorListProvider;
import util.LocationUtil;
import records.RecordEncoder;
import app.engine.ReferenceEntry;
import registry.ModuleRegistry;
import app.location3.LocationUploader;
import resource.ResourceHolder;
import result.LocResultInfo;
import retry.RetryTask;
import satellite.SatelliteRecord;
import scanner.ScanSession;
import scene.SceneDetector;
import sensorhub.SensorHub;
import service.LocationService;
import session.UploadSession;
import logging.LogConfig;
import signal.SatelliteInfo;
import stat.StatDispatcher;
import stat.StatEvent;
import stats.StatsReporter;
import status.ResponseSession;
import status.StatusSession;
import storage.CacheWriter;
import storage.LogLine;
import phone.StateListener;
import storage.TimedValue;
import net.zallario.CallRecorder;
import net.zallario.ProgressOutputSink;
import net.zallario.ProgressRequestBody;
import net.zallario.UploadProgress;
import app.util2.CommonUtils;
import worker.WorkerHolder;

/**
 * Runs one of several small tasks on its payload, chosen by the task id.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); ids 0 to 28 have their own cases, and any other value, negative
     * included, falls to the default branch.
     */
    public final int taskId;
    /**
     * Each branch casts this to the type it expects, so a payload of the wrong type for the id
     * fails with a ClassCastException when run() reaches the cast.
     */
    public final Object payload;

    /**
     * Nothing is checked here, so a mismatched id and payload only shows up when the task runs.
     */
    public TaskRunnable(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    /**
     * Case 14, with a ProgressOutputSink payload: decides from two cancel sources whether to abort
     * the upload's OkHttp call or to forward a progress update.
     */
    private final void cancelCall() {
        ProgressOutputSink sink = (ProgressOutputSink) this.payload;
        ProgressRequestBody body = sink.body;
        UploadProgress progress = body.listener;
        long bytesWritten = sink.bytesWritten;
        long contentLength = body.contentLength;
        ResultHandler handler = progress.callback;
        // When the progress listener has no ResultHandler, the chunk is neither cancelled nor
        // reported.
        if (handler != null) {
            // The cancel decision reads the UploadSession behind handler.payload's MultiListener,
            // while the cancel mark below is written to the session in handler.listener; these may
            // be different objects.
            UploadSession session = (UploadSession) ((MultiListener) handler.payload).target;
            boolean cancelled = session.status.cancelled;
            // The dialog is only asked when the session is not already marked cancelled, so a true
            // flag skips the isCancelled() call.
            if (!cancelled) {
                MultiBinder binder = session.binder;
                // Both the binder and its extra must be non-null for the dialog to count;
                // otherwise the session flag alone decides.
                if (binder != null && (DialogCallback) binder.extra != null) {
                    cancelled = ((DialogCallback) binder.extra).isCancelled();
                }
            }
            // Example: session flag false and dialog isCancelled() true give cancelled true, so
            // the call is aborted and no progress is sent for this chunk.
            if (cancelled) {
                UploadSession listenerSession = (UploadSession) handler.listener;
                // The mark is set even when the session has no CallRecorder, so the cancel is
                // recorded even with no call to abort.
                listenerSession.status.cancelled = true;
                CallRecorder recorder = listenerSession.recorder;
                if (recorder != null) {
                    // recorder.call is read several times here; the lock keeps those reads on one
                    // Call as long as code that replaces it also synchronizes on the recorder.
                    synchronized (recorder) {
                        Call call = recorder.call;
                        // A call that is already cancelled is left alone, so repeated progress
                        // tasks after a cancel do no extra work.
                        if (call != null && !call.isCanceled()) {
                            recorder.call.cancel();
                        }
                    }
                }
            } else {
                // Progress goes to the delegate as (bytes written so far, total content length); a
                // null delegate drops the update without error.
                ProgressCallback callback = (ProgressCallback) handler.delegate;
                if (callback != null) {
                    callback.onProgress(bytesWritten, contentLength);
                }
            }
        }
    }

    /**
     * Case 15: records a stat, marks the request's result info with code 6 and the session code as
     * text, then tells the callback status 2.
     */
    private final void reportError() {
        // Both reports run before the null checks below, so they are sent even when the session
        // has no request or header.
        StatsReporter.reporter.report("nllt");
        ((ResponseSession) this.payload).reportStatus(100098);
        ResponseSession session = (ResponseSession) this.payload;
        LocationRequest request = session.request;
        if (request != null) {
            HeaderInfo header = request.header;
            if (header != null) {
                LocResultInfo locResultInfo = header.locResultInfo;
                // The session's numeric code becomes the message text, e.g. code 404 gives message
                // "404", next to the fixed result code 6.
                String text = String.valueOf(session.code);
                locResultInfo.resultCode = 6;
                locResultInfo.resultMessage = text;
            }
        }
        ((ResponseSession) this.payload).lock.readLock().lock();
        try {
            // The null check and the call both run under the read lock, so several notifications
            // may run at once while any holder of the write lock is kept out.
            if (((ResponseSession) this.payload).callback != null) {
                ((ResponseSession) this.payload).callback.notifyStatus(2);
            }
        } finally {
            ((ResponseSession) this.payload).lock.readLock().unlock();
        }
    }

    /**
     * Case 16: the same locked notification as reportError, but with status 3 and no stat or
     * result-info update.
     */
    private final void notifyStateChanged() {
        ((StatusSession) payload).lock.readLock().lock();
        try {
            if (((StatusSession) payload).callback != null) {
                ((StatusSession) payload).callback.notifyStatus(3);
            }
        } finally {
            ((StatusSession) payload).lock.readLock().unlock();
        }
    }

    /**
     * Case 17, a loop on the scanner's Handler: every 10 seconds while enabled, it restarts the
     * BLE scan if lastScan is more than 5000 ms old.
     */
    private final void restartScan() {
        try {
            // When enabled is false the task neither scans nor reposts itself, which ends the
            // cycle until something posts it again.
            if (((BleScanner) this.payload).enabled) {
                long currentTimeMillis = System.currentTimeMillis();
                BleScanner scanner = (BleScanner) this.payload;
                // Example: lastScan 4000 ms ago skips the restart but still reposts; 6000 ms ago
                // restarts the scan.
                if (currentTimeMillis - scanner.lastScan > 5000L) {
                    BleScanHelper helper = scanner.helper;
                    // A restart needs an adapter, canScan() true and the static isScanAllowed()
                    // check; failing any of them only skips this round.
                    if (helper.adapter != null && helper.canScan()) {
                        BleScanHelper allowedHelper = ((BleScanner) this.payload).helper;
                        if (BleScanHelper.isScanAllowed()) {
                            BleScanHelper scanningHelper = ((BleScanner) this.payload).helper;
                            // The scan is stopped with the same callback before it starts again,
                            // because Android reports an already-started failure when one callback
                            // starts a second scan; the new scan has no filters and uses
                            // low-latency mode.
                            scanningHelper.adapter.stopScan(scanningHelper.scanCallback);
                            ((BleScanner) this.payload).helper.adapter
                                    .startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                                    ((BleScanner) this.payload).helper.scanCallback);
                            BleScanHelper startedHelper = ((BleScanner) this.payload).helper;
                        }
                    }
                }
                Handler handler = ((BleScanner) this.payload).handler;
                if (handler != null) {
                    // The repost is inside the try; the catch below logs the exception and posts
                    // again so the 10-second cycle continues.
                    handler.postDelayed(this, 10000L);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Handler handler = ((BleScanner) this.payload).handler;
            if (handler != null) {
                handler.postDelayed(this, 10000L);
            }
        }
    }

    /**
     * Case 20: writes a verification video only when the verifier has a context, the static config
     * is enabled and no token exists yet; in every other case with a context it fails with code
     * 902.
     */
    private final void startVideoVerify() {
        FaceVerifier verifier = ((FaceVerifyHolder) payload).verifier;
        // A null context makes the task do nothing, not even report a failure.
        if (verifier.context != null) {
            if (FaceVerifier.CONFIG.enabled && verifier.token == null) {
                try {
                    // Any Throwable from building or writing the video, errors included, becomes
                    // the same 902 failure as a disabled config.
                    new faceverify.FaceVideoWriter(verifier.videoPath, "toyger_verify_video", new faceverify.VerifierCollectCallback(verifier)).write();
                } catch (Throwable e) {
                    verifier.fail(902);
                }
            } else {
                verifier.fail(902);
            }
        }
    }

    /**
     * Case 22: prunes the log cache directory under the store's lock, then gives the uploader the
     * next saved batch if the send queue is not backed up.
     */
    private final void trimCache() {
        DiskLogStore store = ((LogBatchUploader) this.payload).diskStore;
        // Locking on the store serializes this pruning with any other code that synchronizes on
        // the same DiskLogStore.
        synchronized (store) {
            File file = new File(store.cacheDir);
            if (file.exists()) {
                // A plain file at the cache path is deleted, and nothing else is pruned in this
                // run.
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    ArrayList list = new ArrayList<>();
                    DiskLogStore.collectFiles(file, list);
                    list.size();
                    if (list.size() > 0) {
                        // Files are visited in the order MultiComparator(16) gives, so that order
                        // decides which live files are deleted first when a limit is exceeded.
                        Collections.sort(list, new MultiComparator(16));
                        long currentTimeMillis = System.currentTimeMillis();
                        Iterator iterator = list.iterator();
                        int index = 0;
                        long totalSize = 0L;
                        int count = 0;
                        // Drop expired files and total up the rest.
                        while (iterator.hasNext()) {
                            File cachedFile = (File) iterator.next();
                            // A file whose age in ms reaches store.lastWriteTime is deleted, e.g.
                            // a value of 86,400,000 drops files one day old or older.
                            if (currentTimeMillis - cachedFile.lastModified() >= store.lastWriteTime) {
                                // Removing through the iterator leaves the list holding only live
                                // files, which the index walk below relies on.
                                iterator.remove();
                                cachedFile.delete();
                                continue;
                            }
                            // Only kept files add to count and totalSize.
                            count++;
                            totalSize += cachedFile.length();
                        }
                        int entryLimit = store.entryCount;
                        // Over a limit: delete in sorted order down to 80% of the limits.
                        if (count > entryLimit || totalSize > store.fileLimit) {
                            // Example: entryCount 100 and fileLimit 10,000,000 give targets 80 and
                            // 8,000,000; 120 files totalling 9,000,000 bytes are deleted from
                            // index 0 until count is at most 80 and size at most 8,000,000.
                            int targetCount = (int) (entryLimit * 0.8);
                            int targetSize = (int) (store.fileLimit * 0.8);
                            // Deletion continues until both targets are met or the list runs out;
                            // the index bound stops the loop when deletes keep failing.
                            while ((count > targetCount || totalSize > targetSize) && index < list.size()) {
                                File cachedFile = (File) list.get(index);
                                long length = cachedFile.length();
                                // A failed delete leaves count and totalSize unchanged but still
                                // advances index, so that file is skipped rather than retried.
                                if (cachedFile.delete()) {
                                    count--;
                                    totalSize -= length;
                                }
                                index++;
                            }
                        }
                    }
                }
            }
        }
        // Outside the store lock, a batch is queued only while the executor's queue holds no more
        // tasks than activeCount, e.g. 2 queued against activeCount 3 pulls one batch.
        int size = LogBatchUploader.sendExecutor.getQueue().size();
        LogBatchUploader uploader = (LogBatchUploader) this.payload;
        if (size <= uploader.activeCount) {
            LocationUploader upload = uploader.diskStore.nextBatch();
            // A null from nextBatch() queues nothing.
            if (upload != null) {
                ((LogBatchUploader) this.payload).enqueue(upload);
            }
        }
    }

    /**
     * Case 24: sends a placeholder location built as ("NULL", -1, -999) through the manager's
     * dispatch path, with its last update time, its key and an empty final argument.
     */
    private final void reportNullLocation() {
        AmapLocation location = new AmapLocation("NULL", -1, -999);
        LocationServiceManager manager = (LocationServiceManager) this.payload;
        manager.dispatchLocation(location, manager.lastUpdateTime, manager.key, "");
    }

    /**
     * Case 25: compares the view's stored h with the current vertical scroll; if they are equal
     * the task stops, otherwise it stores the new value and posts i again after j ms.
     */
    private final void updateScrollState() {
        l5 view = (l5) this.payload;
        int scrollY = view.getScrollY();
        if (view.h - scrollY == 0) {
            return;
        }
        view.h = view.getScrollY();
        // The task repeats until two samples taken one delay apart are equal.
        view.postDelayed(view.i, view.j);
    }

    /**
     * Case 26: removes the view held in k from this container and clears the drawable callbacks of
     * k's background and of m, so those drawables stop calling back into a view.
     */
    private final void removeOverlayView() {
        n5_2 view = (n5_2) this.payload;
        View focusedView = view.k;
        if (focusedView != null) {
            // Focus is cleared while the view is still attached, before it is removed.
            focusedView.clearFocus();
            view.removeView(view.k);
            Drawable background = view.k.getBackground();
            int defaultValue = AppConstants.logLevel;
            if (background != null) {
                background.setCallback(null);
            }
            Drawable overlay = view.m;
            if (overlay != null) {
                overlay.setCallback(null);
            }
            // Clearing k makes a second run a no-op.
            view.k = null;
        }
    }

    /**
     * Case 27: releases the holder in s0's b field; a null holder is skipped, and any Throwable
     * from release is printed and swallowed.
     */
    private final void releaseResource() {
        ResourceHolder holder = (ResourceHolder) ((s0) payload).b;
        if (holder != null) {
            try {
                holder.release();
            } catch (Throwable e) {
                e.printStackTrace();
                int defaultValue = AppConstants.logLevel;
                try {
                    int value = ConfigConstants.logLevel;
                } catch (Throwable e2) {
                }
            }
        }
    }

    /**
     * Most branches cast payload once, work and return; any exception a branch does not catch
     * propagates to the thread or Handler running this task.
     */
    @Override
    public final void run() {
        // Only case 9 reads this; it stays 5 when at least one satellite is valid but none has
        // type 5.
        int satelliteState = 5;
        switch (taskId) {
            case 0:
                ((MainActivity) ((BackPressHandler) this.payload).host).initialized = false;
                return;
            case 1:
                {
                    DatagramSocket socket = (DatagramSocket) this.payload;
                    try {
                        // disconnect and close have separate try blocks so close still runs when
                        // disconnect throws.
                        socket.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        socket.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 2:
                CommonUtils.logInfo("FenceLoader", "run task" + ((FenceTask) this.payload).fenceName);
                try {
                    // Without a first location the fence branch only logs an error.
                    if (((FenceTask) this.payload).firstLocation == null) {
                        CommonUtils.logError("FenceLoader", "no first loc");
                    } else {
                        FenceTask task = (FenceTask) this.payload;
                        // For a dynamic task the file name is prefixed with LogConfig's key. A
                        // stale cache file is cleared only when a value is stored for that name.
                        boolean blank = LocationUtil.isBlank(task.readPref(task.isDynamic() ? LogConfig.getAppKey().concat("fence.blds") : "fence.blds"));
                        File cacheFile = task.file;
                        if (cacheFile != null && cacheFile.exists() && !blank) {
                            FenceTask staleTask = (FenceTask) this.payload;
                            staleTask.clearCacheFile(staleTask.file);
                        }
                        FenceTask downloadTask = (FenceTask) this.payload;
                        // A dynamic task needs a key that is neither blank nor "0". The downloading
                        // flag stops a second WorkTask from being posted while one is pending.
                        if ((!downloadTask.isDynamic() || !LocationUtil.isBlank(LogConfig.getAppKey()) && !"0".equals(LogConfig.getAppKey())) && !downloadTask.downloading) {
                            // The flag is set before the post, and nothing in this branch clears
                            // it.
                            downloadTask.downloading = true;
                            String prefix = downloadTask.isDynamic() ? LogConfig.getAppKey() : "";
                            // The post runs while holding the task's monitor, so it is serialized
                            // with other code that synchronizes on the same FenceTask.
                            synchronized (downloadTask) {
                                MultiTypeHandler handler = downloadTask.cache;
                                if (handler != null) {
                                    handler.post2(new WorkTask(downloadTask, prefix, "fence.blds", 0));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the fence branch is logged under "FenceLoader", and the
                    // task returns normally.
                    CommonUtils.logThrowable("FenceLoader", e);
                }
                return;
            case 3:
                {
                    // Case 3: prunes and saves the estimator when it is dirty, and reschedules the
                    // cleanup every 60 seconds while it is started.
                    AbstractEstimator estimator = (AbstractEstimator) this.payload;
                    if (estimator.started) {
                        // A clean estimator is not pruned or written; it is only rescheduled.
                        if (estimator.dirty) {
                            synchronized (estimator) {
                                try {
                                    // A count limit of 0 or less turns off both age and size
                                    // pruning, but the entries are still written below.
                                    if (estimator.getCountLimit() > 0) {
                                        estimator.entries.size();
                                        if (estimator.getDefaultTimeout() > 0L) {
                                            ContextUtils.monitor.getClass();
                                            // The age test uses wall-clock time, so it only
                                            // measures an age if lastSeen was stored in
                                            // System.currentTimeMillis terms.
                                            long currentTimeMillis = System.currentTimeMillis();
                                            Iterator iterator = estimator.entries.entrySet().iterator();
                                            while (iterator.hasNext()) {
                                                Map.Entry entry = (Map.Entry) iterator.next();
                                                // Example: a timeout of 600,000 with lastSeen
                                                // 700,000 ms ago removes that entry through the
                                                // iterator.
                                                if (currentTimeMillis - ((CacheEntry) estimator.entries.get(entry.getKey())).lastSeen > estimator.getDefaultTimeout()) {
                                                    iterator.remove();
                                                }
                                            }
                                        }
                                        int sizeBefore = estimator.entries.size();
                                        // Size pruning keeps the first getCountLimit() keys in
                                        // LastSeenComparator order: with limit 100 and 130
                                        // entries, indexes 100 to 129 are removed and 30 is
                                        // logged.
                                        if (sizeBefore > estimator.getCountLimit()) {
                                            try {
                                                Set set = ((AbstractMap) estimator.entries).keySet();
                                                ArrayList list = new ArrayList<>(set);
                                                Collections.sort(list, new com.google.android.material.button.LastSeenComparator(1, estimator));
                                                for (int index = estimator.getCountLimit(); index < list.size(); index++) {
                                                    estimator.entries.remove(list.get(index));
                                                }
                                                CommonUtils.logInfo(estimator.cacheName, "del estimator surpass num:" + (sizeBefore - estimator.entries.size()));
                                            } catch (Exception e) {
                                                // A failure during size pruning is logged, and the
                                                // save still goes ahead.
                                                CommonUtils.logThrowable(estimator.cacheName, e);
                                            }
                                        }
                                    }
                                    StringBuilder builder = new StringBuilder();
                                    for (Map.Entry entry : (Set<Map.Entry>) estimator.entries.entrySet()) {
                                        // Each entry becomes one encoded line of key, level,
                                        // timestamp and lastSeen joined by commas, ended by a
                                        // newline.
                                        builder.append(RecordEncoder.encode((String) entry.getKey() + ","
                                                + ((CacheEntry) entry.getValue()).level + "," + ((CacheEntry) entry.getValue()).timestamp
                                                + "," + ((CacheEntry) entry.getValue()).lastSeen) + "\n");
                                    }
                                    String s = builder.toString();
                                    // A blank result, e.g. from an empty map, leaves the previous
                                    // file untouched instead of writing an empty one.
                                    if (!LocationUtil.isBlank(s)) {
                                        LocationUtil.writeFile(estimator.file, s);
                                    }
                                } catch (Exception e) {
                                    CommonUtils.logThrowable(estimator.cacheName, e);
                                }
                            }
                            ((AbstractEstimator) this.payload).dirty = false;
                        }
                        AbstractEstimator cleanupEstimator = (AbstractEstimator) this.payload;
                        MultiTypeHandler scheduler = (MultiTypeHandler) cleanupEstimator.scheduler;
                        if (scheduler != null) {
                            // The next run is scheduled whenever started is true, dirty or not;
                            // started false or a null scheduler ends the cycle.
                            scheduler.postDelayed2((TaskRunnable) cleanupEstimator.cleanupTask, 60000L);
                        }
                    }
                    return;
                }
            case 4:
                {
                    // Case 4: adds 5 to the counter on each run and counts a stat for the bucket
                    // that the new value falls in.
                    GnssAlgoManager manager = (GnssAlgoManager) this.payload;
                    if (manager.listening) {
                        int pending = manager.counter + 5;
                        manager.counter = pending;
                        // Buckets are below 2, 2 to 4, 5 to 29, 30 to 59, and 60 and up; e.g.
                        // counter 25 becomes 30 and counts 100794.
                        com.bumptech.glide.SharedUtils.countStat(pending < 2 ? 100791
                                : pending < 5 ? 100792 : pending < 30 ? 100793 : pending < 60 ? 100794 : 100795);
                        MultiTypeHandler algoEngine = manager.algoEngine;
                        if (algoEngine != null) {
                            // The manager's fixListener is posted after 5 s; when listening is
                            // false, nothing is counted or posted.
                            algoEngine.postDelayed2(manager.fixListener, 5000L);
                        }
                    }
                    return;
                }
            case 5:
                ((MNBaseActivity) this.payload).m();
                return;
            case 6:
                {
                    // Case 6 passes the payload straight through as the permission array.
                    PermissionManager.instance.requestPermissions((String[]) this.payload);
                    return;
                }
            case 7:
                {
                    // Case 7: runs the retry task once; finish() is called only after execute()
                    // returns normally.
                    RetryTask task = (RetryTask) this.payload;
                    task.monitor.getClass();
                    try {
                        task.execute();
                    } catch (Throwable e) {
                        // On any Throwable, the error is wrapped with the task's call, the logged
                        // Throwable is read back from the holder's slot2, and finish() is skipped.
                        AppBindingHolder holder = AppBindingHolder.ofError(task.call, null, e);
                        task.monitor.getClass();
                        TabStyleHelper.logThrowable((Throwable) holder.slot2);
                        return;
                    }
                    task.finish();
                    return;
                }
            case 8:
                // Case 8 quits the worker thread reached through the verifier's target; a
                // Throwable is logged under "CollectionManager" and not rethrown.
                try {
                    ((WorkerHolder) ((DeviceVerifier) this.payload).target).thread.quit();
                } catch (Throwable e) {
                    CommonUtils.logThrowable("CollectionManager", e);
                }
                return;
            case 9:
                // Case 9, a 5-second loop: rebuilds the location guard snapshot from GNSS status,
                // the recent fix type, permissions and device state, and reposts checkTask only
                // while enabled.
                if (((ConfigManager) this.payload).enabled) {
                    ContextUtils.monitor.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    // A null or empty status list from the analyzer's location service sets
                    // satellite state 0.
                    List list = (List) ContextUtils.analyzer.getLocationService().getStatus();
                    if (list != null && list.size() > 0) {
                        Iterator iterator = list.iterator();
                        int positiveCount = 0;
                        int strongCount = 0;
                        int validFlag = 0;
                        int criticalFlag;
                        // The loop ends early at the first valid satellite of type 5; otherwise it
                        // reads every entry and leaves criticalFlag 0, skipping null entries.
                        while (true) {
                            if (!iterator.hasNext()) {
                                criticalFlag = 0;
                                break;
                            }
                            SatelliteInfo info = (SatelliteRecord) iterator.next();
                            if (info == null) {
                                continue;
                            }
                            float accuracy = info.accuracy;
                            // Counting happens before the valid check, so invalid satellites still
                            // add to positiveCount and strongCount.
                            if (accuracy > 0.0F) {
                                positiveCount++;
                                if (accuracy > 20.0F) {
                                    strongCount++;
                                }
                            }
                            if (!info.valid) {
                                continue;
                            }
                            if (info.type == 5) {
                                criticalFlag = 1;
                                validFlag = 1;
                                break;
                            }
                            validFlag = 1;
                        }
                        // Example: no valid satellites and accuracies 25, 25, 25, 10, 10, 0 give
                        // positiveCount 5 and strongCount 3, so state 3; four values above 20
                        // would give 4.
                        if (criticalFlag != 0) {
                            satelliteState = 6;
                        } else if (validFlag == 0) {
                            if (positiveCount == 0) {
                                satelliteState = 1;
                            } else if (positiveCount < 4) {
                                satelliteState = 2;
                            } else if (strongCount < 4) {
                                satelliteState = 3;
                            } else {
                                satelliteState = 4;
                            }
                        }
                    } else {
                        satelliteState = 0;
                    }
                    ConfigManager config = (ConfigManager) this.payload;
                    int type;
                    int result;
                    // The last fix type is used only if it is under 5000 ms old; otherwise type is
                    // -1 and result 0.
                    if (currentTimeMillis - config.lastUpdateTime < 5000L) {
                        type = config.lastType;
                        // With satellite state 6, types 101 and 201 are lowered to 100 and 200,
                        // which still fall in the success range.
                        if (type == 101 && satelliteState == 6) {
                            type = 100;
                        }
                        if (type == 201 && satelliteState == 6) {
                            type = 200;
                        }
                        // Any type from 100 to 399 counts as success: result is 1 and the retry
                        // time is reset to 0.
                        if (type >= 100 && type < 400) {
                            config.lastRetryTime = 0L;
                            result = 1;
                        } else {
                            result = 0;
                        }
                    } else {
                        type = -1;
                        result = 0;
                    }
                    // Bit flags for permission and device state.
                    ((ModuleRegistry) ContextUtils.analyzer.getModuleRegistry()).getClass();
                    ListenerProvider listenerProvider = ListenerProvider.instance;
                    // supported is 1 with fine location permission; started is 0 with approximate
                    // location and 2 without it.
                    int supported = listenerProvider.hasFineLocationPermission() ? 1 : 0;
                    ((ModuleRegistry) ContextUtils.analyzer.getModuleRegistry()).getClass();
                    int started;
                    if (listenerProvider.hasApproximateLocation()) {
                        started = 0;
                    } else {
                        started = 2;
                    }
                    ((SensorHub) ContextUtils.analyzer.getSensorHub()).getClass();
                    BleProvider bleProvider = BleProvider.instance;
                    boolean bleEnabled = bleProvider.isEnabled();
                    int bleBit = bleEnabled ? 8 : 0;
                    ((ModuleRegistry) ContextUtils.analyzer.getModuleRegistry()).getClass();
                    boolean connected = listenerProvider.hasCoarseLocationPermission();
                    int connBit = connected ? 16 : 0;
                    ((ModuleRegistry) ContextUtils.analyzer.getModuleRegistry()).getClass();
                    boolean paused = listenerProvider.hasPhoneStatePermission();
                    int pauseBit = paused ? 32 : 0;
                    // Example: fine permission, no approximate location, BLE enabled and coarse
                    // permission give 1 + 2 - 1 + 8 + 16 = 26; fine permission with approximate
                    // location and nothing else gives 0.
                    int authFlags = supported + started - 1 + bleBit + connBit + pauseBit;
                    ((ModuleRegistry) ContextUtils.analyzer.getModuleRegistry()).getClass();
                    int readyFlag = listenerProvider.isLocationServiceEnabled() ? 1 : 0;
                    ((SensorRegistry) ContextUtils.analyzer.getSensorRegistry()).getClass();
                    int batchingFlag = SensorListProvider.instance.isBatching() ? 2 : 0;
                    ((SensorHub) ContextUtils.analyzer.getSensorHub()).getClass();
                    int activeFlag = bleProvider.isActive() ? 4 : 0;
                    ((ModuleRegistry) ContextUtils.analyzer.getModuleRegistry()).getClass();
                    int validBits = !listenerProvider.isAirplaneModeOn() ? 0 : 8;
                    ((ServiceHost) ContextUtils.analyzer.getServiceHost()).getClass();
                    // Network type 2 sets 16, type 1 sets 32, and any other type sets neither.
                    int networkType = PhoneProvider.instance.getNetworkType();
                    int networkBit2 = networkType != 2 ? 0 : 16;
                    int networkBit1 = networkType != 1 ? 0 : 32;
                    ((ModuleRegistry) ContextUtils.analyzer.getModuleRegistry()).getClass();
                    // Bits are 1 location service on, 2 batching, 4 BLE active, 8 airplane mode,
                    // 16 or 32 network type, 128 location permission, 256 scene active; e.g.
                    // service on, BLE active and network type 1 give 37.
                    int deviceFlags = readyFlag + batchingFlag + activeFlag + validBits + networkBit2 + networkBit1
                            + (listenerProvider.hasLocationPermission() ? 128 : 0) + (SceneDetector.active ? 256 : 0);
                    // Without success, failure reasons are tried in order and the first match
                    // wins: -100 no fine permission, -101 approximate location, -200 location
                    // service off, -401 recent retry, -400 active state 2 or 3.
                    if (result != 1) {
                        if (supported == 0) {
                            result = -100;
                        } else if (started == 0) {
                            result = -101;
                        } else if (readyFlag == 0) {
                            result = -200;
                        } else {
                            long lastRetry = config.lastRetryTime;
                            // Example: lastRetryTime 30,000 ms ago gives -401; a value of 0 skips
                            // this check.
                            if (lastRetry > 0L && currentTimeMillis - lastRetry < 60000L) {
                                result = -401;
                            } else if (CommonUtils.getActiveStateId() != 2 && CommonUtils.getActiveStateId() != 3) {
                                if (SceneDetector.mode == 0 || SceneDetector.mode == 1 && SceneDetector.speed > 50) {
                                    CopyOnWriteArraySet listenerSet = SceneDetector.listeners;
                                }
                                AmapLocation point;
                                // -303 needs mode 0, or mode 1 with speed above 50, plus a
                                // lastParkInfo whose f("parkInfo") is true and whose d is at most
                                // 3000 ms before now.
                                if ((SceneDetector.mode == 0 || SceneDetector.mode == 1 && SceneDetector.speed > 50)
                                        && (point = SceneDetector.lastParkInfo) != null
                                        && point.f("parkInfo")
                                        && currentTimeMillis - SceneDetector.lastParkInfo.d <= 3000L) {
                                    result = -303;
                                } else {
                                    CopyOnWriteArraySet listenerSet = SceneDetector.listeners;
                                    // Without that, mode 1 with speed above 50 gives -304, then a
                                    // blocked guard gives -500; if nothing matches, result stays
                                    // 0.
                                    if (SceneDetector.mode == 1 && SceneDetector.speed > 50) {
                                        result = -304;
                                    } else if (((ConfigManager) this.payload).guard.isBlocked()) {
                                        result = -500;
                                    }
                                }
                            } else {
                                result = -400;
                            }
                        }
                    }
                    ConfigManager configManager = (ConfigManager) this.payload;
                    LocationSnapshot snapshot = new LocationSnapshot();
                    snapshot.type = type;
                    snapshot.error = result;
                    snapshot.satellite = satelliteState;
                    snapshot.auth = authFlags;
                    snapshot.device = deviceFlags;
                    // The snapshot is replaced as a whole on every run, so a reader of
                    // configManager.state always sees the five fields from one run.
                    configManager.state = snapshot;
                    // Reporting needs both a tracker and the shared cache instance; only the
                    // snapshot type is passed on, under "location_guarder".
                    if (configManager.tracker != null && MapUtils.cacheInstance != null) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("time", currentTimeMillis);
                            object.put("type", type);
                            object.put("gnssError", result);
                            object.put("satellite", satelliteState);
                            object.put("auth", authFlags);
                            object.put("dev", deviceFlags);
                        } catch (Exception e) {
                        }
                        MapUtils.cacheInstance.report(snapshot.type, "location_guarder");
                    }
                    com.bumptech.glide.SharedUtils.countStat(102408);
                    ConfigManager nextCheckManager = (ConfigManager) this.payload;
                    // The repost sits inside the enabled check, so a disabled manager stops the
                    // 5-second cycle.
                    nextCheckManager.handler.postDelayed2(nextCheckManager.checkTask, 5000L);
                }
                return;
            case 10:
                {
                    // Case 10: works like case 3, but ages entries on elapsedRealtime, uses
                    // getWindowMillis() as the entry cap and encrypts each line.
                    AbstractEstimator estimator = (AbstractEstimator) this.payload;
                    if (estimator.started) {
                        if (estimator.dirty) {
                            long windowMillis = estimator.getWindowMillis();
                            ConcurrentHashMap entries = estimator.entries;
                            // A non-positive getWindowMillis() skips both age and count pruning,
                            // but the entries are still saved.
                            if (windowMillis > 0L) {
                                entries.size();
                                if (estimator.getThreshold() > 0L) {
                                    // The age test subtracts lastSeen from elapsedRealtime, so it
                                    // only measures an age if lastSeen was stored on that clock.
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Iterator iterator = entries.entrySet().iterator();
                                    while (iterator.hasNext()) {
                                        if (elapsedRealtime
                                                - ((TimedValue) entries.get(((Map.Entry) iterator.next()).getKey())).lastSeen > estimator.getThreshold()) {
                                            iterator.remove();
                                        }
                                    }
                                }
                                // Example: a cap of 50 with 70 entries sorts the keys with
                                // LastSeenComparator(3) and removes indexes 50 to 69.
                                if (entries.size() > estimator.getWindowMillis()) {
                                    Set set = ((AbstractMap) entries).keySet();
                                    ArrayList list = new ArrayList<>(set);
                                    Collections.sort(list, new com.google.android.material.button.LastSeenComparator(3, estimator));
                                    for (int index = (int) estimator.getWindowMillis(); index < list.size(); index++) {
                                        entries.remove(list.get(index));
                                    }
                                }
                            }
                            StringBuilder builder = new StringBuilder();
                            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                                String s = (String) entry.getKey() + "," + ((TimedValue) entry.getValue()).level + ","
                                        + ((TimedValue) entry.getValue()).timestamp + "," + ((TimedValue) entry.getValue()).lastSeen;
                                try {
                                    // Each line is UTF-8 encoded, encrypted with the cache name as
                                    // key, then encoded to text; a line whose encoding fails is
                                    // dropped with a printed trace.
                                    byte[] bytes = s.getBytes("UTF-8");
                                    builder.append(ParamEncoder.encodeToString(AesCipher.encrypt(estimator.cacheName, bytes)) + "\n");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                            String s = builder.toString();
                            // An empty result leaves the existing file as it was.
                            if (!TextUtils.isEmpty(s)) {
                                LocationUtils.writeFile(estimator.file, s);
                            }
                            // No lock is held in this branch; entries is a ConcurrentHashMap,
                            // whose iterators tolerate changes made during the walk.
                            estimator.dirty = false;
                        }
                        Handler handler = (Handler) estimator.scheduler;
                        if (handler != null) {
                            // The cleanup is rescheduled in 60 s whenever started is true; a null
                            // scheduler ends the cycle.
                            handler.postDelayed((TaskRunnable) estimator.cleanupTask, 60000L);
                        }
                    }
                    return;
                }
            case 11:
                {
                    // Case 11: every 60 s while the writer is open, encrypts and writes its lines
                    // if they changed since the last flush.
                    CacheWriter writer = (CacheWriter) this.payload;
                    if (!writer.closed) {
                        if (writer.dirty) {
                            StringBuilder builder = new StringBuilder();
                            for (LogLine line : writer.lines) {
                                try {
                                    byte[] bytes = line.getText().getBytes("UTF-8");
                                    // Lines are encrypted with writer.key one by one and joined
                                    // with newlines, as in case 10.
                                    builder.append(ParamEncoder.encodeToString(AesCipher.encrypt(writer.key, bytes)) + "\n");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                            String s = builder.toString();
                            if (!TextUtils.isEmpty(s)) {
                                LocationUtils.writeFile(writer.file, s);
                            }
                            // dirty is cleared even when nothing was written, e.g. when the list
                            // was empty or every line failed to encode.
                            writer.dirty = false;
                        }
                        Handler handler = writer.handler;
                        if (handler != null) {
                            // closed true or a null handler ends the flush cycle.
                            handler.postDelayed(writer.flushTask, 60000L);
                        }
                    }
                    return;
                }
            case 12:
                // Priority 10 is Android's background level; it applies to the calling thread and
                // stays set after the payload returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.payload).run();
                return;
            case 13:
                {
                    // Case 13: drains the ReferenceQueue held in the holder's slot2 and passes
                    // each enqueued entry to cleanupReference.
                    AppBindingHolder holder = (AppBindingHolder) this.payload;
                    // getClass() here only forces a NullPointerException on a null holder before
                    // the loop starts.
                    holder.getClass();
                    while (true) {
                        try {
                            while (true) {
                                // ReferenceQueue.remove blocks until a reference is enqueued. This
                                // case keeps the calling thread until it is interrupted or an
                                // unchecked exception ends it.
                                holder.cleanupReference((ReferenceEntry) ((ReferenceQueue) holder.slot2).remove());
                            }
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag that InterruptedException cleared, then
                            // ends the task.
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                }
            // Cases 14 to 17, 20, 22 and 24 to 27 call the private helpers above, which cast the
            // same payload.
            case 14:
                cancelCall();
                return;
            case 15:
                reportError();
                return;
            case 16:
                notifyStateChanged();
                return;
            case 17:
                restartScan();
                return;
            case 18:
                {
                    PhoneState state = (PhoneState) this.payload;
                    // The listener is only created and stored here; nothing registers it.
                    state.stateListener = new StateListener(1, state);
                    return;
                }
            case 19:
                {
                    // Case 19: clears state, start time and paused before resetState() runs, so
                    // that call sees the cleared values.
                    ScanSession session = (ScanSession) this.payload;
                    session.state = 0;
                    session.startTime = 0L;
                    session.paused = false;
                    session.resetState();
                    return;
                }
            case 20:
                startVideoVerify();
                return;
            case 21:
                {
                    // Case 21 hands the event to its own dispatcher.
                    StatEvent event = (StatEvent) this.payload;
                    ((StatDispatcher) event.dispatcher).dispatch(event);
                    return;
                }
            case 22:
                trimCache();
                return;
            case 23:
                {
                    // Case 23 writes the batch to the uploader's disk store.
                    UploadTask task = (UploadTask) this.payload;
                    task.uploader.diskStore.saveBatch(task.batch);
                    return;
                }
            case 24:
                reportNullLocation();
                return;
            case 25:
                updateScrollState();
                return;
            case 26:
                removeOverlayView();
                return;
            case 27:
                releaseResource();
                return;
            // Case 28 sets the wrapped dispatcher's active flag to false.
            case 28:
                ((LogDispatcher) ((TaggedWrapper) this.payload).target).setActive(false);
                return;
            // Any id not listed, negative included, calls setIdle(false), so the payload must be a
            // DeviceVerifier for those ids.
            default:
                ((LogDispatcher) ((DeviceVerifier) this.payload).target).setIdle(false);
                return;
        }
    }
}
