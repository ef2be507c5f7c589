/*
 * One class serves many unrelated callback and factory roles: each instance is built for one role,
 * and every method casts the shared target field to the type that role needs, so a method called
 * on an instance of another role fails with ClassCastException. The field kind picks the branch
 * only in methods that switch on it (createLoader, onError); the constructors fill target for
 * their role. The getInstance singleton is built with kind 0 and holds a handler thread for
 * execute. For a DataTunnel target, prepareStorageForDataSize sums the stored sizes and calls
 * evictToLimit, which frees space in old rows and then in fixed-size blocks.
 */
package app.map;

import base.task.AbstractTask;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.amap.api.col._3sl.h2_2;
import com.amap.location.support.bean.location.AmapLocation;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.main.activity.LoginPhoneActivity;
import com.cynoria.main.activity.MainActivity;
import com.cynoria.user.activity.AnchorLiveCoverActivity;
import com.cynoria.user.activity.AnchorLiveCoverCallback;
import com.opensource.svgaplayer.SVGAImageView;

import api.UserApiService;
import codec.PacketEncoder;
import app.cache.CacheFactory;
import app.cache.CacheStrategy;
import app.cache.DiskCache;
import app.cache.MemoryCache;
import app.cachemode.CacheMode;
import app.callback.ProgressCallback;
import app.callback.SensorHolder;
import app.callback2.CallbackHolder;
import app.collection.CollectionConfig;
import app.collection.CollectionManager;
import app.collection.CollectionState;
import app.common2.AppHelper;
import logging.LogConfig;
import app.context.ContextUtils;
import app.cost.CostListener;
import app.crypto.CryptoUtils;
import app.sqlite.DbCursor;
import app.dbsupport.DbException;
import app.database.DbListener;
import app.download.ActionDispatcher;
import app.facecapture.OfflineMapBinding;
import app.flow.FlowConfig;
import app.flow.FlowKind;
import app.flow.FlowNode;
import app.flow.FlowResult;
import image.GlideHelper;
import app.kickout.KickoutListener;
import app.kickout.SvgaVideoItem;
import app.lifecycle.Pausable;
import app.listener.ListenerHolder;
import app.loader.ByteReader;
import app.loader.FetcherFactory;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderOptions;
import com.bumptech.glide.util.LruCache;
import app.loader.StreamReader;
import app.location3.LocationUploader;
import app.location3.UserCallback;
import app.mapengine.MapEngineUtils;
import app.media.ResultCallback;
import app.message.MessageSender;
import packet.TrackPacket;
import app.patch.ClassPair;
import app.pool.PooledObject;
import app.range.RangeListener;
import app.result.Result;
import app.sensor.FpsSensorFeature;
import dbstore.Store;
import dispatch.ThreadListener;
import app.tracker.RangeTracker;
import app.ui.AppBindingHolder;
import app.ui.binding2.EglSurfaceBinding;
import app.upload.DataTunnel;
import app.upload.PayloadSizeCost;
import util.LocationUtil;
import app.util2.CommonUtils;
import app.utils.MiscUtils;
import app.wheel.TextProvider;
import location.LocationRecorder;
import location.LocationSnapshot;
import looper.LooperHolder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 该类封装了原始数据并提供了一个抽象层以执行各种操作。
 */
public final class TaggedWrapper implements ProgressCallback, LoaderFactory, FetcherFactory,
        com.google.android.material.button.SensorValuesListener, ResultCallback, ViewBinding,
        KickoutListener, UserCallback, CacheFactory, CostListener, FlowNode, DbListener,
        TextProvider, Pausable, MessageSender, ThreadListener, TunnelConfig, RangeListener,
        svga.ParseCallback {
    /**
     * Set only after its target is filled, and read through a volatile field, so a thread that
     * sees a non-null instance also sees its handler thread.
     */
    public volatile static TaggedWrapper instance;

    /**
     * Fixed at construction; only createLoader and onError branch on it.
     */
    public final int kind;
    /**
     * Each method casts this to the type its role needs; the constructors, getInstance and
     * selectCache are the code that sets it.
     */
    public Object target;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from each creating one.
     */
    public static TaggedWrapper getInstance() {
        if (instance == null) {
            synchronized (TaggedWrapper.class) {
                if (instance == null) {
                    TaggedWrapper wrapper = new TaggedWrapper(0, false);
                    wrapper.target = null;
                    wrapper.target = ThreadUtil.createHandlerThread("AMapThreadUtil");
                    instance = wrapper;
                }
            }
        }
        return instance;
    }

    public TaggedWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgress(int progress) {
        // Non-positive progress returns early, so the running total only grows.
        if (progress <= 0)
            return;
        TypeNode node = (TypeNode) target;
        // Without a handler nothing can be reported or rescheduled, so stats are left untouched.
        if (TypeNode.getHandler(node) == null) {
            return;
        }
        // typeResolver may not exist yet; ensureStats creates it, and the same check is repeated
        // before the total is read for the report.
        TypeResolver resolver = node.typeResolver;
        if (resolver == null) {
            node.ensureStats();
            resolver = node.typeResolver;
        }
        StatsRecord stats = resolver.stats;
        if (progress > 0) {
            stats.total += progress;
        }
        resolver = node.typeResolver;
        if (resolver == null) {
            node.ensureStats();
            resolver = node.typeResolver;
        }
        // Reports the running total under "error", then reschedules a kind-28 TaskRunnable
        // wrapping this after 660000 ms, which is 11 minutes.
        TypeNode.report(node, "error",
                String.valueOf(resolver.stats.total));
        TypeNode.getHandler(node).postDelayed(
                new app.login.ui.TaskRunnable(28, this), 660000L);
    }

    /**
     * Kind 5: an image upload ended (ActionDispatcher 28 delivers it). The uploader's callback gets
     * the file's URL, the upload domain plus the key, or the error text.
     */
    public void complete(String key, Result result, JSONObject body) {
        // The delegate is the uploader's callback, which receives either the URL or the error
        // text.
        ResultCallback callback = (ResultCallback) ((ResultHandler) target).delegate;
        if (result != null && result.isOK()) {
            String domain = app.media.ImageUploader.uploadUrl;
            // Joins domain and key with exactly one slash: "cdn/img" plus "a.png" gives
            // "cdn/img/a.png", "cdn/img/" plus "a.png" gives the same, and a null domain gives the
            // bare key.
            callback.onSuccess(domain == null ? key : domain.endsWith("/") ? domain + key : domain + "/" + key);
        } else {
            // Error text chosen in order: "upload failed" for a null result, else result.error,
            // else result.message.
            callback.onError(result == null ? "upload failed" : result.error != null ? result.error : result.message);
        }
    }

    @Override
    public void onCompleteResult(Result result, app.upload.metrics.UploadResponse wrapper, JSONObject data) {
        ((AppBindingHolder) target).onCompleteResult(result, wrapper, data);
    }

    @Override
    public long getBufferSize() {
        // Read from the tunnel's JSON config; 30000 is used when the key is absent.
        return ((DataTunnel) target).tunnelConfig.json.optLong("bufferSize", 30000);
    }

    @Override
    public long getStorePeriod() {
        return ((DataTunnel) target).tunnelConfig.json.optLong("storePeriod", 120000);
    }

    public void collectLocation(AmapLocation location, LocationSnapshot snapshot) {
        CollectionManager manager = (CollectionManager) target;
        LocationUploader uploader = manager.uploader;
        try {
            // The uploader's source holds the collection config and its context holds the
            // collection state.
            CollectionConfig config = (CollectionConfig) uploader.source;
            boolean processed = false;
            if (config.enabled) {
                if (CollectionConfig.verbose) {
                    manager.record(location);
                }
                // With the cache flag off every snapshot is processed; with it on, the location is
                // skipped when null, when k exceeds 30 while i, h and j are all zero, when f or g
                // is within 1e-7 of zero, or when k is zero.
                if (!MiscUtils.enableCache) {
                    processed = manager.process(snapshot);
                } else if (location == null
                        || (location.k > 30.0f && location.i == 0.0f && location.h == 0.0d && location.j == 0.0f)
                        || Math.abs(location.f) < 1.0E-7d || Math.abs(location.g) < 1.0E-7d || location.k == 0.0f) {
                    processed = false;
                } else {
                    processed = manager.process(snapshot);
                }
            }
            CollectionState state = (CollectionState) uploader.context;
            // A location that was not processed (including every one while the config is disabled)
            // goes to the packet recorder instead, if the state is enabled.
            if (state.enabled && !processed) {
                // The recorder is built once, lazily, starting with snr 32767, no satellites, a
                // "gps" location and a 500-sized PacketEncoder.
                if (manager.recorder == null) {
                    LocationRecorder recorder = new LocationRecorder();
                    recorder.satellites = new ArrayList<>();
                    recorder.snr = 32767;
                    recorder.satelliteCount = 0;
                    recorder.location = new AmapLocation("gps", 0, -999);
                    recorder.writer = state;
                    recorder.buffer = new PacketEncoder(500);
                    manager.recorder = recorder;
                }
                TrackPacket packet = manager.recorder.buildPacket(location);
                if (packet != null && manager.sink != null) {
                    // The payload is compressed first and then encrypted with the LogConfig key
                    // before it is queued.
                    packet.payload = CryptoUtils.encrypt(LogConfig.getKey(), LocationUtil.compress(packet.payload));
                    manager.sink.enqueue(packet);
                }
            }
        } catch (Throwable e) {
            // Every Throwable is logged here, so a collection failure never reaches the location
            // caller.
            CommonUtils.logThrowable("CollectionManager", e);
        }
    }

    @Override
    public void onSensorValues(float[] values) {
        // Anything other than exactly six values is ignored.
        if (values == null || values.length != 6) {
            return;
        }
        SensorHolder holder = (SensorHolder) target;
        SensorSnapshot snapshot = holder.snapshot;
        if (snapshot != null) {
            // Listeners get a fresh six-element array, not the caller's array.
            float[] data = new float[]{values[0], values[1], values[2], values[3], values[4], values[5]};
            ArrayList listeners = snapshot.values;
            if (!listeners.isEmpty()) {
                for (Object item : listeners) {
                    // Null entries in the listener list are skipped.
                    if (item != null) {
                        ((com.google.android.material.button.SensorValuesListener) item).onSensorValues(data);
                    }
                }
            }
        }
    }

    @Override
    public void pause() {
        ((ListenerHolder) target).dispose();
    }

    @Override
    public View getRoot() {
        return (LinearLayout) target;
    }

    // Fetcher factory
    @Override
    public com.bumptech.glide.load.data.DataFetcher createFetcher(Uri uri) {
        // Opens local URIs as file descriptors through the ContentResolver held in target.
        return new com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher((ContentResolver) target, uri);
    }

    @Override
    public FlowResult createNode() {
        FlowConfig config = (FlowConfig) target;
        return new FlowResult("key()", config.ruleSet, FlowKind.ARRAY_ENTRY, null);
    }

    @Override
    public Loader createLoader(LoaderOptions options) {
        // Kind 3 yields a StreamReader wrapping this instance; every other kind yields a
        // ByteReader over the Context in target.
        switch (kind) {
            case 3:
                return new StreamReader(this);
            default:
                return new ByteReader((Context) target, 2);
        }
    }

    /** Kind 0 (the map SDK's thread): runs the task on the handler thread in target. */
    public void execute(Runnable task) {
        // A new Handler is made per call; the thread must be running, since
        // HandlerThread.getLooper waits for the looper and returns null for a thread that is not
        // alive.
        new Handler(((android.os.HandlerThread) target).getLooper()).post(task);
    }

    public void submit(AbstractTask task) {
        // Any exception from execute is only printed, so the task simply does not run and the
        // caller is not told.
        try {
            ((TaskExecutor) target).execute(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showVideoItem(SvgaVideoItem item) {
        ((SVGAImageView) ((EglSurfaceBinding) target).surface).setVideoItem(item);
    }

    @Override
    public void reset() {
    }

    // Drops expired rows first, then deletes the oldest blocks until the excess is freed
    public boolean evictToLimit(long currentSize, long excess) {
        DataTunnel dt = (DataTunnel) target;
        int deleted = 0;
        try {
            // First pass: deletes rows older than validityTimeInDB (default 864000000 ms, 10 days)
            // measured back from now.
            deleted = dt.store.delete(dt.tunnelId, "time < ?",
                new String[]{String.valueOf(System.currentTimeMillis() - dt.tunnelConfig.json.optLong("validityTimeInDB", 864000000))});
        } catch (Exception e) {
            CommonUtils.logThrowable(dt.tag, e);
        }
        // When old rows were removed, the size sum is taken again and the bytes freed are
        // subtracted: current 1,200,000, excess 200,000 and a new sum of 1,050,000 leave an excess
        // of 50,000.
        if (deleted > 0) {
            DbCursor cursor = null;
            try {
                cursor = dt.store.query(dt.tunnelId, new String[]{"sum(size)"}, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    long sizeAfter = cursor.getLong(0);
                    excess -= currentSize - sizeAfter;
                } else { return false; }
            } catch (Exception e) {
                CommonUtils.logThrowable(dt.tag, e);
                return false;
            } finally {
                LocationUtil.closeQuietly(cursor);
            }
        }
        // Second pass: repeatedly sums the first blockCount rows (default 50) in query order,
        // deletes them and subtracts their size until the excess is covered.
        while (excess > 0) {
            DbCursor cursor = null;
            try {
                cursor = dt.store.rawQuery(dt.cachedKey, "select sum(size) from (select * from " + dt.cachedKey + " limit 0, " + dt.tunnelConfig.json.optInt("blockCount", 50) + ")");
                if (cursor != null && cursor.moveToFirst()) {
                    long blockSize = cursor.getLong(0);
                    // A zero or negative block sum means nothing is left to delete, so the limit
                    // cannot be met.
                    if (blockSize <= 0) { return false; }
                    // Deletes every row among the first blockCount rows, which is the block just
                    // summed.
                    dt.store.database.execSql("delete from " + dt.cachedKey + " where ID in ( select ID from " + dt.cachedKey + " limit 0, " + dt.tunnelConfig.json.optInt("blockCount", 50) + ")");
                    excess -= blockSize;
                } else { return false; }
            } catch (Exception e) {
                CommonUtils.logThrowable(dt.tag, e);
                return false;
            } finally {
                LocationUtil.closeQuietly(cursor);
            }
        }
        // Reached only once the excess is zero or below.
        return true;
    }

    @Override
    public void onCreate() {
        ((ListenerHolder) target).dispose();
    }

    @Override
    public void onError() {
        // Only logs; no state changes on a download error.
        AppHelper.logWarn("Download error");
    }

    /**
     * Kind 14: the mount dialog's animation arrived (target is its EglSurfaceBinding); it goes
     * into the SVGA view (surface), which plays when the play button is pressed.
     */
    @Override
    public void onComplete(app.kickout.SvgaVideoItem video) {
        ((com.opensource.svgaplayer.SVGAImageView) ((app.ui.binding2.EglSurfaceBinding) target).surface).setVideoItem(video);
    }

    @Override
    public void onSuccess(Object filePath) {
        String pathStr;
        // filePath must be a String; it is sent as the "image" parameter of uploadCover, and
        // AnchorLiveCoverCallback handles the reply.
        AppHelper.logInfo(GlideHelper.describe(filePath, "upload cover image onSuccess: "));
        pathStr = (String) filePath;
        int i = com.cynoria.user.activity.AnchorLiveCoverActivity.DEFAULT_VALUE;
        AnchorLiveCoverActivity activityRef = (AnchorLiveCoverActivity) target;
        UserApiService api = ApiManager.getApiService(activityRef, UserApiService.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("image", pathStr);
        api.uploadCover(params).enqueue(new AnchorLiveCoverCallback(activityRef, activityRef, 1));
    }

    @Override
    public String formatText(Object value) {
        // Pads single digits with a leading zero: 7 gives "07", 12 gives "12".
        int index = (Integer) value;
        ActionDispatcher wheel = (ActionDispatcher) target;
        return (index < 10 ? "0" : "") + index;
    }

    /** Kind 10: a city download the downloader is done with refreshes the controller as any update does. */
    public void finish(h2_2 task) {
        dispatchResult(task);
    }

    public void dispatchResult(h2_2 update) {
        OfflineMapBinding woman = (OfflineMapBinding) target;
        // Without an owner the update is dropped.
        if (woman.owner == null) {
            return;
        }
        // A non-null update is handled later on the session handler's thread as a ProcessTask in
        // mode 1.
        if (update != null) {
            ((Handler) woman.session).post(new maptask.ProcessTask(this, update, 1));
        }
    }

    public short readShortAt(int offset) {
        ByteBuffer buffer = (ByteBuffer) target;
        // Absolute read at offset, in the buffer's byte order (big-endian from the byte
        // constructor); with limit 10 and position 0, offset 8 reads bytes 8 and 9, and offset 9
        // returns -1.
        return buffer.remaining() - offset >= 2 ? buffer.getShort(offset) : (short) -1;
    }

    @Override
    public void onReady(LooperHolder r) {
        ((FpsSensorFeature) target).sensor = ContextUtils.cache.createDispatcher(r, null);
        ((FpsSensorFeature) target).ready = true;
        CommonUtils.logInfo("FpsSensorFeatureManager", "fps sensor init");
    }

    @Override
    public void send(String nick, String text) {
        // Forwards to the sender held in target; a null target drops the message.
        MessageSender sender = (MessageSender) target;
        if (sender != null) {
            sender.send(nick, text);
        }
    }

    /**
     * Synchronized on this instance; the list returned is always new.
     */
    public synchronized ArrayList findMatchingClasses(Class matchClass, Class tmpClass) {
        ArrayList classArr = new ArrayList();
        // When tmpClass already accepts matchClass, the result is that class alone and the pairs
        // are not searched.
        if (tmpClass.isAssignableFrom(matchClass)) {
            classArr.add(tmpClass);
            return classArr;
        }
        ArrayList<ClassPair> pairs = (ArrayList<ClassPair>) target;
        for (ClassPair lp : pairs) {
            // Otherwise collects each pair's value whose key accepts matchClass and which tmpClass
            // accepts, in list order, duplicates kept.
            if (lp.key.isAssignableFrom(matchClass) && tmpClass.isAssignableFrom(lp.value)) {
                classArr.add(lp.value);
            }
        }
        return classArr;
    }

    public synchronized void recycle(PooledObject bucket) {
        // References are cleared before pooling, so a pooled object holds no data or owner; target
        // is the deque built for kind 11.
        bucket.data = null;
        bucket.owner = null;
        ((ArrayDeque<PooledObject>) target).offer(bucket);
    }

    /**
     * Leaves target null; getInstance and selectCache fill it later.
     */
    public TaggedWrapper(int kind, boolean flag) {
        this.kind = kind;
    }

    @Override
    public void onError(String message) {
        // Kind 7 shows the cover upload error; every other kind treats target as the login screen,
        // hides its progress dialog and shows the user error.
        switch (kind) {
            case 7:
                AppHelper.logInfo("onError: " + message);
                String loadError = "upload error: " + message;
                MapEngineUtils.showToast((AnchorLiveCoverActivity) this.target, loadError);
                break;

            default:
                int loginResult = LoginPhoneActivity.defaultFlag;
                LoginPhoneActivity loginMyActivity = (LoginPhoneActivity) this.target;
                loginMyActivity.hideProgressDialog();
                MapEngineUtils.showToast(loginMyActivity, "Get User Error: " + message);
                break;
        }
    }

    public TaggedWrapper(int kind) {
        this.kind = kind;
        // Kind 11 gets the deque recycle pools into, kind 12 the list findMatchingClasses
        // searches, and every other kind an LruCache of size 500.
        switch (kind) {
            case 11:
                target = new ArrayDeque<>(0);
                break;
            case 12:
                target = new ArrayList<>();
                break;
            default:
                target = new LruCache(500L);
                break;
        }
    }

    @Override
    public void insertBatch(ArrayList batch) {
        DataTunnel dt = (DataTunnel) target;
        // This check runs outside the try, so a wrong entry throws ClassCastException to the
        // caller and nothing is inserted; a null or empty batch still reaches insertAll.
        if (batch != null && batch.size() > 0) {
            for (Object item : batch) {
                // every entry has to be a PayloadSizeCost
                PayloadSizeCost cost = (PayloadSizeCost) item;
            }
        }
        try {
            Store store = dt.store;
            String tnl = dt.tunnelId;
            try {
                store.database.insertAll(tnl, batch);
            } catch (DbException e) {
                CommonUtils.logErrorWithCauseRaw("DBProvider", e.getMessage(), e);
                store.reset();
            }
        } catch (Exception e) {
            CommonUtils.logThrowable(dt.tag, e);
        }
    }

    @Override
    public CacheStrategy selectCache(CacheMode policy) {
        CacheStrategy cache;
        // Memory mode returns the shared MemoryCache; every other mode returns one DiskCache,
        // created on first use and kept in target.
        if (policy == CacheMode.MEMORY_CACHE) {
            cache = MemoryCache.INSTANCE;
        } else {
            DiskCache diskLru = (DiskCache) this.target;
            if (diskLru == null) {
                DiskCache diskCache = new DiskCache();
                this.target = diskCache;
                diskLru = diskCache;
            }
            cache = diskLru;
        }
        return cache;
    }

    /**
     * Kind 8 view over data limited to length bytes; a length above data.length makes limit throw
     * IllegalArgumentException.
     */
    public TaggedWrapper(byte[] data, int length) {
        this.kind = 8;
        this.target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(data)
            .order(ByteOrder.BIG_ENDIAN)).limit(length);
    }

    @Override
    public void onSuccess(User user) {
        LoginPhoneActivity loginA = (LoginPhoneActivity) target;
        String t = loginA.tag;
        AppHelper.logInfo("User Info: " + user.getNickName());
        AppHelper.logInfo("User Info: " + user.getNickName());
        loginA.hideProgressDialog();

        // NEW_TASK with CLEAR_TASK replaces the whole back stack with MainActivity, and the login
        // screen then finishes.
        Intent i = new Intent(loginA, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        loginA.startActivity(i);
        loginA.finish();
    }

    @Override
    public boolean prepareStorageForDataSize(long dataSize) {
        DataTunnel dt = (DataTunnel) target;
        DbCursor cursor = null;
        boolean result = false;
        try {
            // Sums the stored sizes; with maxSizeInDB at its default 1,000,000, 980,000 stored
            // plus 50,000 incoming gives 1,030,000, so evictToLimit must free 30,000.
            cursor = dt.store.query(dt.tunnelId, new String[]{"sum(size)"}, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                long sizeLocal = cursor.getLong(0);
                long sizeLot = sizeLocal + dataSize;
                if (sizeLot > dt.tunnelConfig.json.optLong("maxSizeInDB", 1000000)) {
                    result = evictToLimit(sizeLocal, sizeLot - dt.tunnelConfig.json.optLong("maxSizeInDB", 1000000));
                } else {
                    result = true;
                }
            } else {
                // No result row leaves result false, as does any exception.
                CommonUtils.logError(dt.tag, "prepareStorageForDataSize- DB - ERROR");
            }
        } catch (Exception e) {
            CommonUtils.logThrowable(dt.tag, e);
        } finally {
            LocationUtil.closeQuietly(cursor);
        }
        return result;
    }

    @Override
    public void onRangeChanged(long start, long end) {
        RangeTracker engine = (RangeTracker) target;
        // Forwards the new range together with the tracker's id to its monitor.
        engine.monitor.update(start, end, engine.id);
    }
}
