/*
 * Holds up to four untyped slots whose meaning is chosen by the integer kind, so one class serves
 * as a view binding, upload and cache callback, database helper, parameter map, log chain link and
 * result aggregator. Constructors and static factories fill the slots in the layout a kind
 * expects, and every method casts the slots back to the types its own role needs. Using a method
 * on a holder built for a different kind will usually fail with a ClassCastException or
 * NullPointerException. Methods of one role share state only through the slots, for example
 * queryCollection and deleteUpTo through the CollectionDb in slot4.
 */
package app.ui;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.support.ValueListener;

import app.media.ResultCallback;

import com.alibaba.fastjson.JSON;
import com.dtf.face.config.OSSConfig;
import com.google.android.flexbox.FlexboxLayout;
import com.cynoria.user.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.taobao.android.tlog.protocol.model.reply.base.RemoteFileInfo;

import app.common2.ExecutorThreadFactory;

import java.io.UnsupportedEncodingException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import app.cache.CacheCallback;
import app.cache.CachedResponse;
import app.cache.ResponseCache;
import app.cache.ResultHolder;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.flow.TabStyleHelper;

import app.upload.metrics.UploadResponse;
import app.upload.metrics.UploadCallback;

import app.auth.AuthResponseCallback;

import app.engine.HeldResource;
import app.engine.ReleaseListener;
import app.engine.ReferenceKey;
import app.engine.ReferenceListener;
import app.engine.ReferenceEntry;

import app.map.TaggedWrapper;
import app.map.ResultHandler;

import app.upload.UploadTask;
import app.upload.UploadState;
import app.upload.UploadStatus;
import app.upload.UploadSession;
import app.upload.UploadProgress;
import app.upload.UploadResultListener;

import app.result.Result;
import app.bridge.MultiTypeHolder;
import app.facecapture.OfflineMapBinding;
import app.collection.CollectionItem;
import app.db.CollectionDb;
import app.db.CollectionEntry;
import app.sqlite.DbCursor;
import app.dbsupport.DbException;
import app.util2.CommonUtils;
import app.api.ApiVersion;
import app.lifecycle.Disposable;
import app.face.ConfigItem;
import app.tlog.RequestInfo;
import app.core.ParamSet;
import app.token.TokenInfo;
import app.crypto.CryptoUtils;
import app.faceverify.FaceVerifyBridge;
import loader.AssetModelLoader;
import app.locale.LocaleType;
import app.response.ResponseType;
import app.log.LogLevel;
import app.logchain.LogSink;
import app.logchain.LogInterceptor;
import app.login.ui.TaskRunnable;
import app.appversion.App2ApplicationOnVersion;
import app.kickout.KickOutBanWordsItemBinding;

/**
 * Multi-purpose holder; what the four slots contain depends on {@code kind}.
 */
public final class AppBindingHolder implements ViewBinding, ResultCallback, ValueListener, AuthResponseCallback, UploadResultListener {
    /**
     * Selects the role: getRoot, onCompleteResult, toString and the int constructor switch on it,
     * and the factories below pick it when building a binding or result.
     */
    public final int kind;

    /**
     * The meaning of slot1 to slot4 depends on kind and on the constructor used; each method casts
     * them to the types its own role needs.
     */
    public Object slot1;
    /** As a log target: the appenders lines go to (the first is used), and the one used without any. */
    public Object appClasses = new java.util.ArrayList();
    public Object fallbackAppender;
    public Object slot2;
    public Object slot3;
    /** As the collection upload's holder: its data manager (an app.datamgr.DataManager), released at teardown. */
    public Object dataManager;

    @Override
    public View getRoot() {
        // Every view kind keeps its root layout in slot1, and the cast must match it: kinds 11, 15
        // and 16 use a ConstraintLayout and 14 a SwipeRefreshLayout. Any unlisted kind falls to
        // the LinearLayout cast, which throws ClassCastException if slot1 holds another type.
        switch (kind) {
            case 2:
                return (LinearLayout) slot1;
            case 10:
                return (LinearLayout) slot1;
            case 9:
                return (LinearLayout) slot1;
            case 11:
                return (ConstraintLayout) slot1;
            case 13:
                return (LinearLayout) slot1;
            case 12:
                return (LinearLayout) slot1;
            case 14:
                return (SwipeRefreshLayout) slot1;
            case 15:
                return (ConstraintLayout) slot1;
            case 16:
                return (ConstraintLayout) slot1;
            case 20:
                return (LinearLayout) slot1;
            default:
                return (LinearLayout) slot1;
        }
    }
    public Object slot4;

    /**
     * Reads rows of one type class (type 0 or any other type) in ascending id order and sums their
     * sizes, stopping before the total would pass maxSize or the count reach limit. The result is
     * null when the cursor is null, when a non-database exception occurs, or when no row fits.
     */
    public CollectionItem queryCollection(int limit, long maxSize, boolean typeZero) {
        CollectionDb db = (CollectionDb) slot4;
        CollectionItem item = new CollectionItem();
        // -1 means no row was taken yet; otherwise it ends up as column 0 of the last row taken,
        // which deleteUpTo uses as the inclusive id bound.
        item.lastRequestTime = -1L;
        item.lastResult = new ArrayList<>();
        String selection = typeZero ? "type=0" : "type!=0";
        DbCursor cursor = null;
        try {
            // The SQL limit and the count check in the loop both cap the number of rows at limit.
            cursor = db.database.query("base", CollectionDb.columns, selection, null, "id ASC", String.valueOf(limit));
            if (cursor == null) {
                CommonUtils.logError("DbManager", "collection query cursor1 is null");
                return null;
            }
            int count = 0;
            while (cursor.moveToNext()) {
                int entrySize = cursor.getInt(3);
                // For example, with maxSize 100 and row sizes 40, 50, 30, the first two are taken
                // (total 90) and the third stops the loop because 90 + 30 > 100. If the first row
                // alone is larger than maxSize, nothing is taken and the item becomes null below.
                if (item.totalSize >= maxSize || item.totalSize + entrySize > maxSize || count >= limit) {
                    break;
                }
                item.lastRequestTime = cursor.getLong(0);
                ((ArrayList) item.lastResult).add(new CollectionEntry(cursor.getInt(1), cursor.getBlob(2)));
                item.totalSize = item.totalSize + entrySize;
                count++;
            }
            CommonUtils.logInfo("DbManager", String.format(Locale.getDefault(), "get col content： %b, %d，%d，%d", Boolean.valueOf(typeZero), Long.valueOf(item.lastRequestTime), Integer.valueOf(count), Integer.valueOf(item.totalSize)));
            // An empty batch is reported as null, so callers never get an item with no content.
            if (item.totalSize == 0) {
                item = null;
            }
        } catch (DbException e) {
            // The database is reset after a database error, and control then falls through past
            // the finally block instead of returning null.
            CommonUtils.logErrorWithCauseRaw("DbManager", e.getMessage(), e);
            db.reset();
        } catch (Exception e2) {
            CommonUtils.logThrowable("DbManager", e2);
            return null;
        } finally {
            // The cursor is closed on every path, and a failure while closing is swallowed so it
            // cannot replace the result or the exception being handled.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
        }
        // on a database error the partly filled item is still returned
        return item;
    }

    @Override
    public void onCompleteResult(Result result, UploadResponse completeToken, JSONObject response) {
        // Kind 25 handles the reply that carries a ctx token, kind 26 the reply that carries an
        // upload id, and every other kind a part reply with etag and md5. Each branch ends by
        // passing the same arguments to the callback in slot3, whether or not it succeeded.
        switch (kind) {
            case 25:
                String ctx = null;
                Long expiredAt = null;
                // Each field is read in its own try block, so a missing or mistyped key only
                // leaves that value null, which the check below treats as failure.
                if (response != null) {
                    try {
                        ctx = response.getString("ctx");
                    } catch (JSONException unused) {
                    }
                    try {
                        expiredAt = response.getLong("expired_at");
                    } catch (JSONException unused2) {
                    }
                }
                // Success needs the result to report success and both fields to be present. The
                // token and status change together under the task lock, and the busy flag is
                // cleared afterwards, outside the lock.
                if (result.isSuccess() && ctx != null && expiredAt != null) {
                    synchronized (((UploadTask) slot4).lock) {
                        ((UploadState) slot1).token = ctx;
                        ((UploadSession) slot2).setStatus(UploadStatus.Complete);
                    }
                    ((UploadTask) slot4).setBusy(Boolean.FALSE);
                } else {
                    // On any failure the session status is set back to WaitToUpload under the same
                    // lock, and the busy flag is left as it was.
                    synchronized (((UploadTask) slot4).lock) {
                        ((UploadSession) slot2).setStatus(UploadStatus.WaitToUpload);
                    }
                }
                ((AuthResponseCallback) slot3).onCompleteResult(result, completeToken, response);
                break;
            case 26:
                ((UploadTask) slot4).attach((OfflineMapBinding) slot1);
                String uploadId = null;
                Long expireAt = null;
                if (response != null) {
                    try {
                        uploadId = response.getString("uploadId");
                    } catch (JSONException unused3) {
                    }
                    try {
                        expireAt = response.getLong("expireAt");
                    } catch (JSONException unused4) {
                    }
                }
                // On failure nothing is changed here; the progress keeps any uploadId and expireAt
                // it held before.
                if (result.isSuccess() && uploadId != null && expireAt != null) {
                    ((UploadProgress) slot2).uploadId = uploadId;
                    ((UploadProgress) slot2).expireAt = expireAt;
                }
                ((AuthResponseCallback) slot3).onCompleteResult(result, completeToken, response);
                break;
            default:
                ((UploadTask) slot4).attach((OfflineMapBinding) slot1);
                String etag = null;
                String md5 = null;
                if (response != null) {
                    try {
                        etag = response.getString("etag");
                    } catch (JSONException unused5) {
                    }
                    try {
                        md5 = response.getString("md5");
                    } catch (JSONException unused6) {
                    }
                }
                // Same pattern as kind 25, with the part's etag stored on the session instead of a
                // token.
                if (result.isSuccess() && etag != null && md5 != null) {
                    synchronized (((UploadTask) slot4).lock) {
                        ((UploadSession) slot2).etag = etag;
                        ((UploadSession) slot2).setStatus(UploadStatus.Complete);
                    }
                    ((UploadTask) slot4).setBusy(Boolean.FALSE);
                } else {
                    synchronized (((UploadTask) slot4).lock) {
                        ((UploadSession) slot2).setStatus(UploadStatus.WaitToUpload);
                    }
                }
                ((AuthResponseCallback) slot3).onCompleteResult(result, completeToken, response);
                break;
        }
    }

    @Override
    public void onValue(Object val) {
        ResultHolder holder = (ResultHolder) val;
        Result result = holder.result;
        UploadResponse completeToken = holder.response;
        if (result == null || !result.isSuccess() || holder.body == null) {
            ResponseCache cache = ((ResponseCache) slot4);
            CachedResponse fallback = (CachedResponse) slot3;
            if (fallback != null) {
                // The fallback is put back into the in-memory entries under the key before it is
                // delivered, paired with a new Result whose message records the failed original.
                cache.entries.put((String) slot1, fallback);
                Result e = Result.create();
                // When result is null, string concatenation produces "origin response:null"
                // instead of throwing.
                e.message = "origin response:" + result;
                ((CacheCallback) slot2).deliver(e, completeToken, fallback);
                return;
            }
            ((CacheCallback) slot2).deliver(result, completeToken, (CachedResponse) null);
            return;
        }
        CachedResponse cached = new CachedResponse(holder.body);
        // Only a valid response is written to the shared cacheStore and the in-memory entries; an
        // invalid body is reported with error code -1015 and nothing is cached.
        if (cached.isValid()) {
            ResponseCache responseCache = ((ResponseCache) slot4);
            ResponseCache.cacheStore.write((String) slot1, cached, true);
            responseCache.entries.put((String) slot1, cached);
            ((CacheCallback) slot2).deliver(result, completeToken, cached);
            return;
        }
        ((CacheCallback) slot2).deliver(Result.error(-1015, "origin response:" + result), completeToken, (CachedResponse) null);
    }

    /**
     * Builds a REPLY message with version 1, the request headers from TabStyleHelper and a data
     * object made from the slots (slot1 tokenType, slot2 tokenInfo, slot3 uploadId, slot4
     * remoteFileInfos), leaving out any slot that is null. The JSON text is then passed to
     * CryptoUtils.encode together with its byte length.
     */
    public String buildRequestBody(RequestInfo requestInfo, ParamSet paramSet) throws UnsupportedEncodingException {
        LinkedHashMap header = TabStyleHelper.buildHeaders(requestInfo, paramSet);
        com.alibaba.fastjson.JSONObject okJson = new com.alibaba.fastjson.JSONObject();
        String uploadId = (String) slot3;
        if (uploadId != null) {
            okJson.put("uploadId", uploadId);
        }
        RemoteFileInfo[] remoteFileInfos = (RemoteFileInfo[]) slot4;
        if (remoteFileInfos != null) {
            okJson.put("remoteFileInfos", remoteFileInfos);
        }
        String tokenType = (String) slot1;
        if (tokenType != null) {
            okJson.put("tokenType", tokenType);
        }
        TokenInfo tokenInfo = (TokenInfo) slot2;
        if (tokenInfo != null) {
            okJson.put("tokenInfo", tokenInfo);
        }
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        // The forward bytes are decoded as UTF-8 and nested as forward.content; the checked
        // UnsupportedEncodingException is why the method declares it.
        if (requestInfo.forward != null) {
            LinkedHashMap<String, Object> mapForward = new LinkedHashMap<>();
            mapForward.put("content", new String(requestInfo.forward, "utf-8"));
            json.put("forward", mapForward);
        }
        json.put("version", 1);
        json.put("type", "REPLY");
        json.put("headers", header);
        json.put("data", okJson);
        // String.getBytes() uses the platform default charset.
        byte[] data = json.toString().getBytes();
        try {
            // An empty payload gives an empty string without calling the encoder, and a
            // RuntimeException from the encoder makes the method return null.
            return (data == null || data.length <= 0) ? "" : CryptoUtils.encode(data.length, data);
        } catch (RuntimeException unused) {
            return null;
        }
    }

    public AppBindingHolder(int kind) {
        this.kind = kind;
        // Kind 22 is the reference cache used by cacheReference and cleanupReference: slot4 maps
        // keys to entries, slot2 is the reference queue given to each entry, and slot1 is a
        // single-thread executor that starts a TaskRunnable built with this holder as soon as the
        // constructor runs. Kind 24 is the parameter set with its defaults, and every other kind
        // only gets an empty map in slot4.
        switch (kind) {
            case 22:
                Executor executor = Executors.newSingleThreadExecutor(new ExecutorThreadFactory(4));
                this.slot4 = new HashMap<>();
                this.slot2 = new ReferenceQueue<>();
                this.slot1 = executor;
                executor.execute(new TaskRunnable(13, this));
                break;
            case 24:
                this.slot1 = ApiVersion.UNKNOWN;
                this.slot2 = ResponseType.XML;
                this.slot3 = LocaleType.CHINESE;
                this.slot4 = new HashMap<>();
                break;
            default:
                this.slot2 = null;
                this.slot4 = new HashMap<>();
                break;
        }
    }

    /** Kind 30: the results of a face verification's uploads (slot1 the verify task). */
    public AppBindingHolder(verify.VerifyTask task) {
        this.kind = 30;
        this.slot1 = task;
    }

    /** Sets only the kind and leaves every slot empty. */
    public AppBindingHolder(int kind, boolean bare) {
        this.kind = kind;
    }

    /**
     * Kind 8 keeps the application object in slot4, the fixed string in slot1 and an empty list
     * and set in slot2 and slot3.
     */
    public AppBindingHolder(App2ApplicationOnVersion am) {
        this.kind = 8;
        this.slot4 = am;
        this.slot1 = "Z6004";
        this.slot2 = new ArrayList<>();
        this.slot3 = new HashSet<>();
    }

    @Override
    public void onError(String error) {
        ((ResultCallback) this.slot4).onError(error);
    }

    /**
     * Kind 11 keeps the root and both frames; the content binding is not stored, and the nested
     * holder goes to slot4.
     */
    public AppBindingHolder(ConstraintLayout container, FrameLayout imageStickerId, FrameLayout container2, KickOutBanWordsItemBinding content, AppBindingHolder nested) {
        this.kind = 11;
        this.slot1 = container;
        this.slot2 = imageStickerId;
        this.slot3 = container2;
        this.slot4 = nested;
    }

    /**
     * Putting a new entry for an existing key replaces the old entry in the map; the displaced
     * entry has its resource dropped and is cleared. The method is synchronized on the holder, the
     * same lock cleanupReference takes.
     */
    public synchronized void cacheReference(ReferenceKey key, ReferenceListener listener) {
        ReferenceEntry entry = new ReferenceEntry(key, listener, (ReferenceQueue) this.slot2);
        ReferenceEntry previous = (ReferenceEntry) ((HashMap) this.slot4).put(key, entry);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /**
     * Removes the entry's key from the map under the holder lock and stops unless the entry is
     * cacheable and still has a resource. The release listener in slot3 is called after the lock
     * is released, with a new ReferenceListener that wraps the resource.
     */
    public void cleanupReference(ReferenceEntry entry) {
        HeldResource resource;
        synchronized (this) {
            ((HashMap) this.slot4).remove(entry.key);
            if (!entry.cacheable) {
                return;
            }
            resource = entry.resource;
            if (resource == null) {
                return;
            }
        }
        ReferenceListener listener = new ReferenceListener(resource, true, false, entry.key, (ReleaseListener) this.slot3);
        ((ReleaseListener) this.slot3).onResourceReleased(entry.key, listener);
    }

    /**
     * General constructor: the four values fill slot1 to slot4 in argument order.
     */
    public AppBindingHolder(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.slot1 = first;
        this.slot2 = second;
        this.slot3 = third;
        this.slot4 = fourth;
    }

    /**
     * Kind 24: the "ver" parameter is only sent for versions ranked above V30. For example, with
     * V30 or null the key is removed, while a higher-ranked version puts its name under "ver".
     */
    public void setVersion(ApiVersion version) {
        this.slot1 = version;
        HashMap params = (HashMap) this.slot4;
        if (version == null) {
            params.remove("ver");
        } else if (version.rank <= ApiVersion.V30.rank) {
            params.remove("ver");
        } else {
            params.put("ver", version.name);
        }
    }

    /**
     * Only keys present in the JSON change state: enable goes to slot2, destroy to slot3, level to
     * slot1 and module to slot4, and any absent key leaves its slot as it was. A non-object JSON
     * value makes the cast on the next line throw ClassCastException.
     */
    public void loadLogConfig(JSON json) {
        com.alibaba.fastjson.JSONObject jsonObject = (com.alibaba.fastjson.JSONObject) json;
        if (jsonObject.containsKey("enable")) {
            slot2 = jsonObject.getBoolean("enable");
        }
        if (jsonObject.containsKey("destroy")) {
            slot3 = jsonObject.getBoolean("destroy");
        }
        if (jsonObject.containsKey("level")) {
            slot1 = jsonObject.getString("level");
        }
        if (jsonObject.containsKey("module")) {
            slot4 = jsonObject.getString("module");
        }
        if (jsonObject.containsKey("appenders")) {
            com.alibaba.fastjson.JSONObject appenders = jsonObject.getJSONObject("appenders");
            HashMap<String, FaceVerifyBridge> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : appenders.entrySet()) {
                String key = entry.getKey();
                com.alibaba.fastjson.JSONObject value = (com.alibaba.fastjson.JSONObject) entry.getValue();
                FaceVerifyBridge appender = new FaceVerifyBridge(27);
                if (value != null) {
                    if (value.containsKey("fileName")) {
                        value.getString("fileName");
                    }
                    if (value.containsKey("filePattern")) {
                        value.getString("filePattern");
                    }
                    if (value.containsKey("level")) {
                        value.getString("level");
                    }
                    if (value.containsKey("name")) {
                        value.getString("name");
                    }
                    if (value.containsKey("pattern")) {
                        value.getString("pattern");
                    }
                    if (value.containsKey("rollingPolicy")) {
                        com.alibaba.fastjson.JSONObject rollingPolicy = value.getJSONObject("rollingPolicy");
                        if (rollingPolicy.containsKey("maxHistory")) {
                            rollingPolicy.getInteger("maxHistory").intValue();
                        }
                        if (rollingPolicy.containsKey("totalSizeCap")) {
                            rollingPolicy.getString("totalSizeCap");
                        }
                    }
                    map.put(key, appender);
                }
            }
        }
        if (jsonObject.containsKey("loggers")) {
            com.alibaba.fastjson.JSONObject loggers = jsonObject.getJSONObject("loggers");
            HashMap<String, AssetModelLoader> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : loggers.entrySet()) {
                String key = entry.getKey();
                com.alibaba.fastjson.JSONObject value = (com.alibaba.fastjson.JSONObject) entry.getValue();
                AssetModelLoader logger = new AssetModelLoader(27);
                if (value != null) {
                    if (value.containsKey("appender")) {
                        value.getString("appender");
                    }
                    if (value.containsKey("level")) {
                        value.getString("level");
                    }
                    if (value.containsKey("module")) {
                        value.getString("module");
                    }
                    if (value.containsKey("tag")) {
                        value.getString("tag");
                    }
                }
                map.put(key, logger);
            }
        }
    }

    /**
     * The list in slot3 is created lazily with a double check under the holder lock, so concurrent
     * first calls share one list. CopyOnWriteArrayList lets adds run without further locking; each
     * pair stores the string first and the number second.
     */
    public void addPair(int i, String str) {
        if (this.slot3 == null) {
            synchronized (this) {
                if (this.slot3 == null) {
                    this.slot3 = new CopyOnWriteArrayList<>();
                }
            }
        }
        ((CopyOnWriteArrayList) this.slot3).add(new Pair<>(str, Integer.valueOf(i)));
    }

    /**
     * The byte goes into slot2 and its decimal text into the params map as "retype", for example 3
     * becomes "3"; a null argument throws NullPointerException on unboxing.
     */
    public void setRetype(Byte retype) {
        this.slot2 = retype;
        ((HashMap) this.slot4).put("retype", Byte.toString(retype.byteValue()));
    }

    /**
     * Releases every Disposable in slot1 in list order, then empties the list and clears slot3, so
     * the holder can be filled again.
     */
    public void releaseAll() {
        ArrayList<Disposable> items = (ArrayList<Disposable>) this.slot1;
        for (Disposable item : items) {
            item.release();
        }
        items.clear();
        this.slot3 = null;
    }

    public static AppBindingHolder bindTitleBar(View view) {
        // i always holds the id being checked, so the exception at the end names the first view
        // that is missing. The title bar RelativeLayout only has to exist; it is not stored in the
        // kind 16 holder.
        int i = R.id.rl_title_bar;
        if (((RelativeLayout) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.rv_teenage;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.top_status_bar_space;
                View topStatusBarSpace = ViewBindings.findChildViewById(view, i);
                if (topStatusBarSpace != null) {
                    i = R.id.tv_exit;
                    TextView tvExit = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tvExit != null) {
                        return new AppBindingHolder((ConstraintLayout) view, recyclerView, topStatusBarSpace, tvExit, 16);
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AppBindingHolder inflateNearCityChoose(LayoutInflater inflater) {
        // The layout is inflated with no parent, and the city-choice LinearLayout is only checked
        // for presence; the kind 20 holder keeps the root, cover, flexbox and current-city text.
        View view = inflater.inflate(com.cynoria.main.R.layout.dialog_near_city_choose, null, false);
        int i = com.cynoria.main.R.id.cover;
        View cover = ViewBindings.findChildViewById(view, i);
        if (cover != null) {
            i = com.cynoria.main.R.id.flexbox_provinces;
            FlexboxLayout flexboxProvinces = (FlexboxLayout) ViewBindings.findChildViewById(view, i);
            if (flexboxProvinces != null) {
                i = com.cynoria.main.R.id.ll_choose_city;
                if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                    i = com.cynoria.main.R.id.tv_current_city;
                    TextView tvCurrentCity = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tvCurrentCity != null) {
                        return new AppBindingHolder((LinearLayout) view, cover, flexboxProvinces, tvCurrentCity, 20);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Undoes a batch returned by queryCollection: rows of the same type class with id up to the
     * batch's lastRequestTime are deleted, and the matching size counter is reduced by the batch's
     * totalSize, never below zero. A null item or an empty batch does nothing.
     */
    public void deleteUpTo(CollectionItem item) {
        CollectionDb db = (CollectionDb) slot4;
        if (item != null) {
            ArrayList entries = (ArrayList) item.lastResult;
            if (entries.size() != 0) {
                try {
                    // The type class comes from the first entry, because a batch only holds rows
                    // of one class.
                    boolean typeZero = ((CollectionEntry) entries.get(0)).type == 0;
                    String where = typeZero ? "type=0 AND id<=?" : "type!=0 AND id<=?";
                    // The counter is only changed when at least one row was deleted. For example,
                    // zero at 150 with totalSize 90 becomes 60, while totalSize 200 would give
                    // -50, which is clamped to 0.
                    if (db.database.delete("base", where, new String[]{String.valueOf(item.lastRequestTime)}) > 0) {
                        if (typeZero) {
                            db.zero -= (long) item.totalSize;
                            if (db.zero < 0L) {
                                db.zero = 0L;
                            }
                        } else {
                            db.nzero -= (long) item.totalSize;
                            if (db.nzero < 0L) {
                                db.nzero = 0L;
                            }
                        }
                    }
                } catch (DbException e) {
                    CommonUtils.logErrorWithCauseRaw("DbManager", e.getMessage(), e);
                    db.reset();
                } catch (Exception e2) {
                    CommonUtils.logErrorWithCause("DbManager", "delete failed", e2);
                }
            }
        }
    }

    /**
     * Returns null for an absent key; a value in the map that is not a String throws
     * ClassCastException.
     */
    public String lookup(String key) {
        return (String) ((HashMap) this.slot4).get(key);
    }

    /**
     * Appends a new ConfigItem to the list in slot1, which findContent searches before slot2.
     */
    public void addConfig(int type, String name, String content, byte[] data, OSSConfig ossConfig, boolean enabled) {
        CopyOnWriteArrayList<ConfigItem> sets = (CopyOnWriteArrayList) this.slot1;
        ConfigItem item = new ConfigItem();
        item.type = type;
        item.name = name;
        item.content = content;
        item.data = data;
        item.ossConfig = ossConfig;
        item.enabled = enabled;
        sets.add(item);
    }

    public static AppBindingHolder inflateFancyNumberTab(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i;
        View view = layoutInflater.inflate(R.layout.fragment_dressup_fancy_number_tab, viewGroup, false);
        i = R.id.progressBarLoadMore;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
        if (progressBar != null) {
            i = R.id.rv_mount;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                // Kind 14 stores the SwipeRefreshLayout root twice, as slot1 (returned by getRoot)
                // and slot4.
                return new AppBindingHolder((SwipeRefreshLayout) view, progressBar, recyclerView, (SwipeRefreshLayout) view, 14);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AppBindingHolder ofResult(Object value, Call call, Response response) {
        // A kind 3 success result keeps the value in slot1, the call in slot3 and the response in
        // slot4, and leaves slot2 null; ofError puts the throwable in slot2 instead and leaves
        // slot1 null.
        AppBindingHolder holder = new AppBindingHolder(3, false);
        holder.slot1 = value;
        holder.slot3 = call;
        holder.slot4 = response;
        return holder;
    }

    /**
     * Kind 12 keeps the root and the last three images; the skipped image and the three rows are
     * not stored.
     */
    public AppBindingHolder(LinearLayout root, ImageView skippedImage, ImageView firstImage, ImageView secondImage, ImageView thirdImage, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow) {
        this.kind = 12;
        this.slot1 = root;
        this.slot2 = firstImage;
        this.slot3 = secondImage;
        this.slot4 = thirdImage;
    }

    /**
     * index is the position of the caller in the interceptor list in slot1, and the call goes on
     * to the next one or, past the end, to the sink in slot3. For example, with two interceptors,
     * index -1 reaches interceptor 0, index 0 reaches interceptor 1, and index 1 gives next 2,
     * which reaches the sink.
     */
    public void proceed(int index, LogLevel level, String message, Object[] args) {
        int next = index + 1;
        ArrayList interceptors = (ArrayList) this.slot1;
        if (next >= interceptors.size()) {
            ((LogSink) this.slot3).dispatch(this, next, level, message, args);
        } else {
            ((LogInterceptor) interceptors.get(next)).dispatch(this, next, level, message, args);
        }
    }

    /**
     * Returns the content of the first item with a matching type, searching slot1 before slot2, so
     * slot1 wins when both hold that type. It returns an empty string when neither list has one or
     * both are null.
     */
    public String findContent(int type) {
        if (this.slot1 != null) {
            for (ConfigItem item : (CopyOnWriteArrayList<ConfigItem>) this.slot1) {
                if (item.type == type) {
                    return item.content;
                }
            }
        }
        if (this.slot2 != null) {
            for (ConfigItem item : (CopyOnWriteArrayList<ConfigItem>) this.slot2) {
                if (item.type == type) {
                    return item.content;
                }
            }
        }
        return "";
    }

    @Override
    public String toString() {
        switch (kind) {
            case 24:
                // Only kind 24, the parameter set, has a custom text; every other kind uses
                // Object.toString.
                return "Params{version=" + (ApiVersion) slot1 + ", responseType=" + (ResponseType) slot2 + ", rgeoLanguage="
                        + (LocaleType) slot3 + ", samsungSkyhookQ=false, paramsMap=" + (HashMap) slot4 + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onSuccess(Object urls) {
        if (urls instanceof String) {
            // Adds are synchronized on the list itself, and the AtomicInteger counter makes sure
            // only one caller sees the final count.
            synchronized ((List) this.slot1) {
                ((List<String>) this.slot1).add((String) urls);
            }
            if (((AtomicInteger) this.slot2).incrementAndGet() == ((ArrayList) this.slot3).size()) {
                Objects.toString((List) this.slot1);
                ((ResultCallback) this.slot4).onSuccess((List) this.slot1);
            }
        }
    }

    public static AppBindingHolder ofError(Call call, Response response, Throwable th) {
        // Error form of kind 3: call, response and throwable are stored, and slot1 stays null.
        AppBindingHolder holder = new AppBindingHolder(3, false);
        holder.slot3 = call;
        holder.slot4 = response;
        holder.slot2 = th;
        return holder;
    }

    public AppBindingHolder(LinearLayout root, ImageView firstImage, ImageView secondImage, SVGAImageView svgaImage, TextView firstText, TextView secondText, TextView thirdText) {
        // Kind 13 keeps the root, two images and the SVGA view; the three text views are not
        // stored.
        this.kind = 13;
        this.slot1 = root;
        this.slot2 = firstImage;
        this.slot3 = secondImage;
        this.slot4 = svgaImage;
    }

    @Override
    public void onPartUploaded(Result result, String key, UploadCallback callback, JSONObject response) {
        // Passes the upload result on with the fixed string in slot1, the bytes in slot2 and the
        // wrapper in slot3.
        TaggedWrapper wrapper = (TaggedWrapper) this.slot3;
        MultiTypeHolder.reportUploadResult((String) this.slot1, key, (byte[]) this.slot2, result, response, callback, wrapper);
    }

    /** Stores the first argument in the last slot. */
    public AppBindingHolder(Object callback, Object list, Object counter, Object pending, int kind, boolean reordered) {
        // The slot order matches what onSuccess reads: slot1 is the result list, slot2 the
        // AtomicInteger counter, slot3 the pending list whose size is the target, and slot4 the
        // callback.
        this.kind = kind;
        this.slot1 = list;
        this.slot2 = counter;
        this.slot3 = pending;
        this.slot4 = callback;
    }

    public AppBindingHolder(ResponseCache cache, String key, CacheCallback callback, ResultHandler handler, CachedResponse fallback) {
        // Kind 17 layout for onValue: key, callback, fallback and cache go into slot1 to slot4,
        // and the handler is not stored.
        this.kind = 17;
        this.slot1 = key;
        this.slot2 = callback;
        this.slot3 = fallback;
        this.slot4 = cache;
    }
}
