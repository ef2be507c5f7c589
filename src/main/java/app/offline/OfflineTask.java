/*
 * OfflineTask bundles several unrelated roles in one class. It reads orientation, type and bitmaps
 * from a file descriptor through Glide header parsers. It also serves as a view binding and
 * floating-button sizer, forwards upload and query results, and runs an offline location service
 * that builds its locator and downloader thread on first use. Three untyped slots, first, second
 * and third, hold each role's collaborators, and the constructor that built an instance decides
 * what they contain, so methods of another role cast them to the wrong types. For location,
 * isReady must pass before obtainTask builds the downloader, and fetchTask goes through
 * obtainTask.
 */
package app.offline;

import account.UserAccountManager;
import app.action.ActionHandler;
import app.bitmap.ImageReader;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import app.bridge.CallbackHub;
import app.bridge.DownloaderCallback;
import app.bridge.TypedCallback;
import app.buffer.BufferWriter;
import com.bumptech.glide.util.Preconditions;
import app.common.MultiTypeHandler;
import app.config.ConfigStore;
import app.context.ContextUtils;
import app.download.ActionDispatcher;
import app.download.ByteArrayPool;
import app.downloader.OfflineDownloader;
import app.fab.ButtonSize;
import app.facecapture.OfflineMapBinding;
import app.downloader.DanmakuManager;
import com.bumptech.glide.load.ImageHeaderParser;
import app.upload.UploadTask;
import location.ExtLocation;
import app.location3.LocationUploader;
import app.locator.OfflineLocator;
import logging.LogConfig;
import app.map.ActionCallback;
import app.map.EngineConfig;
import app.map.NetworkUtils;
import app.map.ParamEncoder;
import app.map.ResultHandler;
import app.media.WrapperCallback;
import app.model.ChunkInfo;
import app.monitor.MonitorConfig;
import app.net.RequestStatus;
import app.query.LocationQuery;
import app.request.ResultCallback;
import app.query.ResponseCache;
import app.response.ResultHolder;
import app.settings.Settings;
import app.settings.SettingsData;
import app.source.SourceConfig;
import app.support.CallbackHolder;
import app.support.Result;
import app.support.ValueListener;
import app.sync.SyncTask;
import app.tasks.ServiceHandle;
import app.transfer.UploadResponse;
import http.ResponseInfo;
import metrics.RegionMetrics;
import upload.RegionCompleteHandler;
import app.util2.CommonUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

public final class OfflineTask implements ValueListener, ImageReader, ViewBinding, ResultCallback, ButtonSize, RegionCompleteHandler {
    public static volatile OfflineTask instance;
    // Selects which of the shared behaviours this instance provides.
    public final int type;
    /**
     * What the slots hold depends on the role: the image constructor stores the byte pool, parser
     * list and descriptor rewinder, the view constructor stores two layouts and a text view, and
     * the location methods expect download flags, an action handler and a locator.
     */
    public Object first;
    public Object second;
    public Object third;

    public static OfflineTask getInstance() {
        if (instance == null) {
            synchronized (OfflineTask.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new OfflineTask(0);
                }
            }
        }
        return instance;
    }

    // Copies the address details of a location that is at most one minute old.
    public static void copyFields(ExtLocation target, ExtLocation source) {
        // A null on either side or a stale source leaves target untouched; e.g. with now minus
        // source.d equal to 30000 ms all thirteen fields are copied, at 90000 ms none are.
        if (source != null && target != null) {
            if (System.currentTimeMillis() - source.d <= 60000) {
                // An exception part-way is swallowed, so fields copied before it stay copied.
                try {
                    target.country = source.country;
                    target.province = source.province;
                    target.city = source.city;
                    target.district = source.district;
                    target.cityCode = source.cityCode;
                    target.adcode = source.adcode;
                    target.address = source.address;
                    target.road = source.road;
                    target.street = source.street;
                    target.streetNumber = source.streetNumber;
                    target.poiName = source.poiName;
                    target.aoiName = source.aoiName;
                    target.description = source.description;
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Asks each parser in list order and returns the first orientation other than -1, or -1 if
     * every parser reports -1 or the list is empty. Each attempt opens a fresh buffered stream
     * over the descriptor rewound to its start, so one parser's reads never shift where the next
     * one begins.
     */
    @Override
    public final int readOrientation() throws IOException {
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.third;
        ByteArrayPool byteArrayPool = (ByteArrayPool) this.first;
        ArrayList list = (ArrayList) this.second;
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(index);
            RecyclableBufferedInputStream stream = null;
            int orientation;
            try {
                FileInputStream fileInputStream = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
                stream = new RecyclableBufferedInputStream(fileInputStream, byteArrayPool);
                orientation = imageHeaderParser.getOrientation(stream, byteArrayPool);
            } catch (Throwable th) {
                // On failure the stream is closed and the descriptor rewound before the original
                // error is rethrown.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
                rewinder.rewindAndGet();
                throw th;
            }
            try {
                stream.close();
            } catch (IOException unused) {
            }
            // Rewinding after a successful read leaves the descriptor at its start for the next
            // parser or a later decode.
            rewinder.rewindAndGet();
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Type 5 completes a query: it removes the binding from the listener's queries, wraps the
     * three values in a ResultHolder and hands it to the OfflineTask in second, whose onValue
     * passes it to the waiting listeners. Any other type marks the upload task succeeded when the
     * status says so, attaches the binding to it and forwards the unchanged arguments to the
     * callback in second.
     */
    @Override
    public final void onResult(RequestStatus result, UploadResponse uploadResponse, JSONObject jsonObject) {
        switch (this.type) {
            case 5:
                ((ResponseCache) ((ResultHandler) this.third).listener).queries.remove((OfflineMapBinding) this.first);
                ResultHolder resultHolder = new ResultHolder();
                resultHolder.status = result;
                resultHolder.json = jsonObject;
                resultHolder.response = uploadResponse;
                ((OfflineTask) this.second).onValue(resultHolder);
                return;
            default:
                boolean success = result.isSuccess();
                UploadTask uploadTask = (UploadTask) this.third;
                // A failed status leaves the upload task's success flag as it was.
                if (success) {
                    uploadTask.setSucceeded(Boolean.TRUE);
                }
                uploadTask.attach((OfflineMapBinding) this.first);
                ((ResultCallback) this.second).onResult(result, uploadResponse, jsonObject);
                return;
        }
    }

    /** A finished query request goes on as this task's result. */
    @Override
    public final void complete(ResponseInfo responseInfo, RegionMetrics metrics, JSONObject response) {
        // The instance's type still decides which branch onResult takes.
        onResult(responseInfo, metrics, response);
    }

    /**
     * Rewinds first so decoding reads the whole file from its start even after the header parsers
     * ran; the null argument asks for no padding rectangle.
     */
    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) this.third).rewindAndGet().getFileDescriptor(), null, options);
    }

    /**
     * Delivers a value at most once: the first call marks the Result in first as done, stores the
     * value and copies its holder list under that Result's lock, and later calls return with no
     * effect. Then, if second holds a key, it is removed from the hub's map, and each non-null
     * holder with a listener receives the stored value while no Result lock is held.
     */
    @Override
    public final void onValue(Object value) {
        ArrayList holders;
        synchronized (this.first) {
            Result result = (Result) this.first;
            if (!result.ok) {
                result.ok = true;
                Result current = (Result) this.first;
                current.value = value;
                // Copying the items lets the listeners be called after the lock is released
                // without being affected by later changes to the list.
                holders = new ArrayList(current.items);
            } else {
                return;
            }
        }
        if (((String) this.second) != null) {
            synchronized (this) {
                ((HashMap) ((CallbackHub) this.third).target).remove((String) this.second);
            }
        }
        Iterator it = holders.iterator();
        while (it.hasNext()) {
            CallbackHolder callbackHolder = (CallbackHolder) it.next();
            if (callbackHolder != null) {
                ValueListener valueListener = callbackHolder.listener;
                if (valueListener != null) {
                    valueListener.onValue(((Result) this.first).value);
                }
            }
        }
    }

    @Override
    public final void reset() {
    }

    /**
     * Runs the same parser loop and rewinding as readOrientation but moves on while a parser
     * answers UNKNOWN; returns UNKNOWN when no parser knows the type or the list is empty.
     */
    @Override
    public final ImageType getImageType() throws IOException {
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.third;
        ByteArrayPool byteArrayPool = (ByteArrayPool) this.first;
        ArrayList list = (ArrayList) this.second;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            RecyclableBufferedInputStream stream = null;
            ImageType imageType;
            try {
                FileInputStream fileInputStream = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
                stream = new RecyclableBufferedInputStream(fileInputStream, byteArrayPool);
                imageType = imageHeaderParser.getType(stream);
            } catch (Throwable th) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException unused2) {
                    }
                }
                rewinder.rewindAndGet();
                throw th;
            }
            try {
                stream.close();
            } catch (IOException unused) {
            }
            rewinder.rewindAndGet();
            if (imageType != ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * Returns null while isReady fails. Otherwise the first call builds the locator and its
     * downloader thread through initDownloader, which blocks until that thread is ready; the
     * method lock stops concurrent callers from building two.
     */
    public final synchronized ExtLocation obtainTask(LocationQuery query, int mode, boolean refresh) {
        if (!isReady()) {
            return null;
        }
        if ((OfflineLocator) this.third == null) {
            initDownloader();
        }
        return ((OfflineLocator) this.third).locate(query, mode, refresh);
    }

    @Override
    public final int getHeight() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.third;
        int height = extendedFloatingActionButton.getLayoutParams().height;
        // MATCH_PARENT defers to the handler in first, and 0 or WRAP_CONTENT use the wrapped
        // button's measured height. Any other value is returned as is.
        if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
            return ((MultiTypeHandler) this.first).getHeight();
        }
        return (height == 0 || height == ViewGroup.LayoutParams.WRAP_CONTENT) ? ((ExtendedFloatingActionButton) ((WrapperCallback) this.second).target).getMeasuredHeight() : height;
    }

    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.third).getPaddingEnd();
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.third).getPaddingStart();
    }

    @Override
    public final View getRoot() {
        // In the view-binding role the first layout passed to the three-view constructor is the
        // root.
        return (LinearLayout) this.first;
    }

    @Override
    public final int getWidth() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.third;
        int width = extendedFloatingActionButton.getLayoutParams().width;
        // MATCH_PARENT defers to the handler in first, and 0 or WRAP_CONTENT use the wrapper's
        // width. Any other value is returned as is.
        if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
            return ((MultiTypeHandler) this.first).getWidth();
        }
        return (width == 0 || width == ViewGroup.LayoutParams.WRAP_CONTENT) ? ((WrapperCallback) this.second).getWidth() : width;
    }

    /**
     * Builds new params from the button's values, so changing the result does not alter the
     * button's own params; e.g. width 0 and height 120 give (WRAP_CONTENT, 120).
     */
    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.third;
        int width = extendedFloatingActionButton.getLayoutParams().width;
        // 0 becomes WRAP_CONTENT. MATCH_PARENT and explicit sizes pass through.
        if (width == 0) {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        int height = extendedFloatingActionButton.getLayoutParams().height;
        if (height == 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new ViewGroup.LayoutParams(width, height);
    }

    /**
     * Builds the fields of a JSON object without its outer braces and returns them passed through
     * ParamEncoder.encode. With SDK version S, product P, network type 1 and details {"a":1} the
     * text is "sdkversion":"S","product":"P","nt":"1","details":{"a":1}.
     */
    public final byte[] buildPayload() {
        Context context = (Context) this.first;
        EngineConfig engineConfig = (EngineConfig) this.second;
        String details = (String) this.third;
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("\"sdkversion\":\"");
            sb.append(engineConfig.getSdkVersion());
            sb.append("\",\"product\":");
            sb.append("\"");
            sb.append(engineConfig.getProduct());
            sb.append("\"");
            // Stays -1 when the network lookup throws, so nt still gets a value.
            int networkType = -1;
            sb.append(",\"nt\":");
            sb.append("\"");
            try {
                networkType = NetworkUtils.getNetworkType(context);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            sb.append(networkType);
            sb.append("\"");
            sb.append(",\"details\":");
            // Details are appended verbatim and unquoted, so they must already be JSON text; a
            // null string shows up as null.
            sb.append(details);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return ParamEncoder.encode(sb.toString());
    }

    /**
     * True only when flags exist and the action handler in second is non-null and reports itself
     * available; it shares the instance lock with obtainTask and fetchTask.
     */
    public final synchronized boolean isReady() {
        boolean ready = false;
        DownloadFlags downloadFlags = (DownloadFlags) this.first;
        if (downloadFlags != null) {
            ActionHandler actionHandler = (ActionHandler) this.second;
            if (actionHandler != null && actionHandler.isAvailable()) {
                ready = true;
            }
        }
        return ready;
    }

    /**
     * Starts at most one SyncTask per MonitorConfig: the started flag is checked and set under the
     * config's lock, so calls after the first, even concurrent ones, do nothing. A missing config
     * or uploader also does nothing.
     */
    public final void startSync() {
        MonitorConfig monitorConfig = (MonitorConfig) this.first;
        LocationUploader locationUploader = (LocationUploader) this.second;
        if (monitorConfig != null && locationUploader != null) {
            synchronized (monitorConfig) {
                if (!monitorConfig.started) {
                    monitorConfig.started = true;
                    monitorConfig.uploader = locationUploader;
                    SyncTask syncTask = new SyncTask(locationUploader);
                    monitorConfig.syncTask = syncTask;
                    syncTask.start();
                }
            }
        }
    }

    /**
     * Wires an OfflineLocator and an OfflineDownloader that share the same flags and action
     * handler, stores the locator in third, starts the downloader thread and then blocks until
     * that thread has published its worker handler. It does not check third itself; obtainTask
     * calls it only while third is null.
     */
    public void initDownloader() {
        DownloadFlags downloadFlags = (DownloadFlags) this.first;
        ActionHandler actionHandler = (ActionHandler) this.second;
        OfflineLocator offlineLocator = new OfflineLocator();
        offlineLocator.callback = new TypedCallback(11);
        offlineLocator.state = 0;
        offlineLocator.flags = downloadFlags;
        offlineLocator.handler = actionHandler;
        OfflineDownloader offlineDownloader = new OfflineDownloader();
        offlineDownloader.lock = new ReentrantReadWriteLock();
        Object readyLock = offlineDownloader.readyLock = new Object();
        offlineDownloader.serviceHandle = new ServiceHandle(5, offlineDownloader);
        offlineDownloader.flags = downloadFlags;
        offlineDownloader.handler = actionHandler;
        // Peak times and random time come from ConfigStore and are logged only when at least one
        // is set; e.g. null peak times with random time 0 log nothing.
        int[][] peakTimes = ConfigStore.getIntMatrix("offline_peaktime_key");
        offlineDownloader.peakTimes = peakTimes;
        int randomTime = ConfigStore.getInt("offline_randomtime_key");
        offlineDownloader.randomTime = randomTime;
        if (peakTimes != null || randomTime != 0) {
            CommonUtils.logInfo("OfflineDownloader", "offline peaktime:" + Arrays.deepToString(peakTimes) + ",random" + randomTime);
        }
        DownloaderCallback downloaderCallback = new DownloaderCallback(offlineDownloader);
        DanmakuManager danmakuManager = new DanmakuManager();
        danmakuManager.handler = actionHandler;
        danmakuManager.callback = downloaderCallback;
        ActionCallback actionCallback = new ActionCallback(20, false);
        // The byte order is set on the single 1000-byte buffer that both the callback and the
        // writer refer to; allocate starts it as big-endian.
        ByteBuffer allocate = ByteBuffer.allocate(1000);
        actionCallback.buffer = allocate;
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        actionCallback.writer = new BufferWriter(allocate, 0);
        danmakuManager.output = actionCallback;
        offlineDownloader.manager = danmakuManager;
        offlineLocator.downloader = offlineDownloader;
        this.third = offlineLocator;
        ContextUtils.cache.createThread("OfflineDownloader", 10, new ActionDispatcher(19, offlineDownloader)).start();
        // Wait until the downloader thread has set up its handler.
        synchronized (readyLock) {
            // The loop checks again after every wakeup and swallows interrupts, so this returns
            // only once workerHandler is set; if the thread set it before the lock was taken, no
            // wait happens.
            while (offlineDownloader.workerHandler == null) {
                try {
                    offlineDownloader.readyLock.wait();
                } catch (InterruptedException unused) {
                }
            }
        }
        // The training thread starts only at log level 8 and is kept on the locator.
        if (LogConfig.level == 8) {
            (offlineLocator.trainThread = ContextUtils.cache.createThread("offlineTrainLocatioin", 10, new CallbackHub(16, offlineLocator))).start();
        }
    }

    /**
     * Picks a mode, counts request statistics, calls obtainTask without refresh, counts the
     * outcome, then copies address fields from extLocation into the result when extLocation is
     * recent. Mode is 0 when disabled or when there is no action handler. Otherwise it is 8,
     * replaced by the current settings mode when the handler has a source and settings exist; e.g.
     * enabled with a handler that has no source gives 8.
     */
    public final synchronized ExtLocation fetchTask(LocationQuery query, boolean enabled, ExtLocation extLocation) {
        ActionHandler actionHandler;
        int mode;
        if (enabled && (actionHandler = (ActionHandler) this.second) != null) {
            SourceConfig sourceConfig = actionHandler.source;
            mode = 8;
            if (sourceConfig != null) {
                SettingsData settingsData = Settings.current;
                if (settingsData != null) {
                    mode = settingsData.mode;
                }
            }
        } else {
            mode = 0;
        }
        if (enabled) {
            com.bumptech.glide.SharedUtils.countStat(100033);
            com.bumptech.glide.SharedUtils.countStat(100081);
        } else {
            com.bumptech.glide.SharedUtils.countStat(100034);
            com.bumptech.glide.SharedUtils.countStat(100082);
        }
        ExtLocation offlineResult = obtainTask(query, mode, false);
        // The outcome counters split by enabled and by whether a non-null result passes m().
        if (offlineResult != null && offlineResult.m()) {
            if (enabled) {
                com.bumptech.glide.SharedUtils.countStat(100083);
            } else {
                com.bumptech.glide.SharedUtils.countStat(100084);
            }
        } else if (enabled) {
            com.bumptech.glide.SharedUtils.countStat(100085);
        } else {
            com.bumptech.glide.SharedUtils.countStat(100086);
        }
        // This argument order makes offlineResult the target and extLocation the source; a null
        // result is returned unchanged.
        copyFields(offlineResult, extLocation);
        return offlineResult;
    }

    /**
     * Overwrites a slot only for keys present in the object: allowNotWifi goes to first as a
     * Boolean, uploadId to third as a String, and a non-empty logFeatures array to second as one
     * ChunkInfo per entry. An empty or null logFeatures leaves second as it was. Any JSON value
     * that is not a fastjson JSONObject throws ClassCastException at the cast.
     */
    public final void applyConfig(JSON json) {
        com.alibaba.fastjson.JSONObject parseObject = (com.alibaba.fastjson.JSONObject) json;
        if (parseObject.containsKey("allowNotWifi")) {
            this.first = parseObject.getBoolean("allowNotWifi");
        }
        if (parseObject.containsKey("uploadId")) {
            this.third = parseObject.getString("uploadId");
        }
        if (parseObject.containsKey("logFeatures")) {
            JSONArray logFeatures = parseObject.getJSONArray("logFeatures");
            if (logFeatures != null && logFeatures.size() > 0) {
                ChunkInfo[] chunkInfos = new ChunkInfo[logFeatures.size()];
                for (int i = 0; i < logFeatures.size(); i++) {
                    com.alibaba.fastjson.JSONObject feature = logFeatures.getJSONObject(i);
                    ChunkInfo chunkInfo = new ChunkInfo();
                    // A key missing from an entry leaves that ChunkInfo field at its default.
                    if (feature.containsKey("appenderName")) {
                        chunkInfo.appenderName = feature.getString("appenderName");
                    }
                    if (feature.containsKey("suffix")) {
                        chunkInfo.suffix = feature.getString("suffix");
                    }
                    if (feature.containsKey("maxHistory")) {
                        chunkInfo.maxHistory = feature.getInteger("maxHistory");
                    }
                    if (feature.containsKey("endTime")) {
                        chunkInfo.endTime = feature.getLong("endTime");
                    }
                    chunkInfos[i] = chunkInfo;
                }
                this.second = chunkInfos;
            }
        }
    }

    /**
     * getInstance builds its shared instance with type 0.
     */
    public OfflineTask(int type) {
        this.type = type;
    }

    /**
     * Argument order differs from slot order: third comes first.
     */
    public OfflineTask(Object third, Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * View-binding role with type 4, whose root is the first layout.
     */
    public OfflineTask(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView) {
        this.type = 4;
        this.first = linearLayout;
        this.second = linearLayout2;
        this.third = textView;
    }

    /**
     * Image-source role with type 2. A null pool or parser list throws before all slots are set,
     * and the descriptor is wrapped so each read can rewind it to its start.
     */
    public OfflineTask(ParcelFileDescriptor fileDescriptor, ArrayList parsers, ByteArrayPool byteArrayPool) {
        this.type = 2;
        Preconditions.checkNotNull(byteArrayPool, "Argument must not be null");
        this.first = byteArrayPool;
        Preconditions.checkNotNull(parsers, "Argument must not be null");
        this.second = parsers;
        this.third = new ParcelFileDescriptorRewinder(fileDescriptor);
    }
}
