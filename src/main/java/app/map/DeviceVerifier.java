/*
 * Bundles many unrelated callbacks into one object: the int type chosen at construction picks the
 * branch a shared method takes, and target holds the object that branch acts on, cast to whatever
 * that method expects. The face-verification calls read host, key and secret from the NetworkEnv
 * that configure stores in target, copy them into PopNetHelper's static fields, then send an
 * asynchronous request whose answer reaches the caller's APICallback, so configure has to run
 * first. Upload answers flow from complete into onUploadComplete and on to the UploadTask, while
 * onReady wires a second, type-19 instance so that GNSS dispatcher commands come back through
 * execute. Stream reads, JSON writing, parameter signing and several UI result callbacks use the
 * same target slot, and a static singleton holds a thread pool.
 */
package app.map;

import app.store.KeyValueStore;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.face.network.PopNetHelper;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.model.NetworkEnv;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.utils.LogUtils;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.main.activity.LoginSmsCodeActivity;
import com.cynoria.main.activity.MainActivity;
import com.cynoria.moments.activity.MomentPostActivity;
import com.cynoria.user.R$mipmap;
import com.cynoria.user.R$string;
import com.cynoria.user.activity.EditUserInfoActivity;
import com.opensource.svgaplayer.SVGAImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.CallbackHub;
import app.cache.CacheManager;
import app.channels.TransformParams;
import app.codec.CodecListener;
import app.collection.CollectionManager;
import app.tasks.ServiceHandle;
import app.collection.upload.UploadManager;
import app.collection.upload.Uploader;
import app.collections.Iterables;
import app.collections.Lookup;
import command.CommandHandler;
import dispatch.ThreadListener;
import app.comment.CommentListDialogFragment;
import app.comment.CommentSubmitListener;
import app.context.ContextUtils;
import app.core.MapHandler;
import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.datamgr.DataManager;
import app.display.DensityUtil;
import app.encoding.Codec;
import face.model.FaceCheckParams;
import app.face.security.SecurityGuard;
import app.face.store.ConfigItem;
import app.face.store.ConfigStore;
import app.facecapture.ConfigManager;
import app.facenet.InitCallback;
import app.facenet.NetworkHandler;
import app.facenet.VerifyCallback;
import threads.WorkerThread;
import app.flow.FlowCollector;
import app.flow.FlowHelper;
import app.flow.TransformHelper;
import app.flow.TransformProvider;
import app.flow.Transformer;
import app.flow.internal.CollectorSource;
import app.gnss.algo.Gnss3dmaProcessor;
import geo.fence.GnssAlgoManager;
import app.gnss.config.GnssConfig;
import app.gnss.config.GnssListenerAdapter;
import app.gnss.core.LooperPreparedListener;
import gnss2.RotationTask;
import gnss2.RotationListener;
import app.flow.ViewInflater;
import geo.fence.AlgoSession;
import app.common2.AppHelper;
import app.holder.EditTextHolder;
import app.home.UserHomeInfoFragment;
import image.GlideHelper;
import app.json.JsonWriter;
import app.json.WriterConfig;
import app.kickout.KickoutCallback;
import app.kickout.SvgaVideoItem;
import svga.ParseCallback;
import app.location3.UserCallback;
import app.live.api.LiveApi;
import app.live.dialog.LinkCallback;
import app.live.dialog.PkOptionsDialog;
import app.location.system.SystemLocationHolder;
import app.location3.UserCallback;
import http.ResponseInfo;
import metrics.RegionMetrics;
import upload.RegionCompleteHandler;
import logging.LogConfig;
import app.logging.LogListener;
import looper.LooperHolder;
import app.mapengine.MapEngineUtils;
import app.media.CardUseCallback;
import app.media.ResultCallback;
import app.moments.adapter.CommentReplyAdapter;
import app.moments.adapter.CommentReplyListener;
import app.moments.adapter.MomentCommentViewHolder;
import app.moments.adapter.StatusFilter;
import app.api.MomentsApi;
import app.oss.OssUploader;
import app.oss.result.MonitorConfig;
import app.prefs.PrefsFactory;
import app.progress.ProgressListener;
import app.reader.DataReader;
import app.reader.EndOfStreamException;
import config.ConfigHolder;
import config.ConfigReader;
import app.runtime.TransformOp;
import listfilter.FilterContext;
import parser.JsonNode;
import listfilter.ListItem;
import app.schema.Node;
import app.schema.NodeMapper;
import parser.JsonValueNode;
import app.schema.PairNode;
import app.sequence.Flows;
import kotlin.sequences.Sequence;
import phone.ServiceLocatorA;
import app.session.ServiceSession;
import app.signal.SignalSession;
import app.support.ItemFilter;
import app.login.ui.TaskRunnable;
import app.tracking.EventTracker;
import app.upload.TaskListener;
import app.upload.UploadListener;
import app.transfer.UploadResponse;
import app.result.Result;
import app.upload.session.UploadSession;
import app.upload.UploadStatus;
import app.upload.UploadTask;
import app.ui.AppBindingHolder;
import app.util2.CommonUtils;

/**
 * 多用途回调实现，具体行为由 {@link #type} 区分。
 *
 * 其中包含阿里云实人认证的设备相关接口：
 *  - {@link #initDevice}   ：登记本次认证的设备信息（InitDevice / InitDeviceSecurity）
 *  - {@link #verifyDevice} ：提交核身材料（VerifyDevice / VerifyDeviceSecurity）
 *  - {@link #uploadDeviceInfos}：批量上传设备日志（UploadDeviceInfos）
 *  - {@link #uploadToOss}  ：将文件上传到 OSS
 *
 * 结果通过 APICallback 回调。
 */
public final class DeviceVerifier
        implements NetworkHandler,
        CommentSubmitListener,
        com.google.android.material.internal.Step,
        ResultCallback,
        DataReader,
        KickoutCallback,
        ItemFilter,
        ProgressListener,
        CodecListener,
        LooperPreparedListener,
        CommandHandler,
        TransformProvider,
        Transformer,
        CollectorSource,
        ThreadListener,
        TaskListener,
        ManifestListener,
        LifecycleCallback,
        UploadListener,
        LogListener,
        ParseCallback,
        UserCallback,
        RegionCompleteHandler {
    /**
     * Chosen once by a constructor and never changed; it decides which branch the switch-based
     * methods take, e.g. 19 sends execute to the GNSS manager and 15 is set by the list
     * constructor for node lookups.
     */
    public final int type;
    /**
     * Each method casts this to its own expected type, so an instance must be built with the
     * target that matches the methods it will receive, or the cast throws ClassCastException.
     */
    public Object target;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully set instance to
     * other threads.
     */
    public static volatile DeviceVerifier instance;
    /**
     * Filled on the first getCommonPrefs call and reused afterwards.
     */
    public static LocationPickerBinding sharedPreferences;

    /**
     * Leaves target null; anything that casts target needs it assigned before use.
     */
    public DeviceVerifier(int type) {
        this.type = type;
    }

    /** Kind 8, the device store (LogConfig.deviceStore): the store ids are written to. */
    public KeyValueStore delegate;

    /** Kind 8: keeps a device value (written out by save). */
    public final void put(String key, String value) {
        delegate.put(key, value);
    }

    /** Kind 8: writes the kept device values out. */
    public final void save() {
        delegate.save();
    }

    /**
     * Builds the singleton once, as type 0 with a thread pool as its target; the unsynchronized
     * first check lets later calls skip the lock.
     */
    public static DeviceVerifier getInstance() {
        if (instance == null) {
            synchronized (DeviceVerifier.class) {
                if (instance == null) {
                    // Built in a local and assigned to instance only after its target is set, so a
                    // thread that sees the volatile field non-null also sees the pool.
                    DeviceVerifier inst = new DeviceVerifier(0);
                    LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
                    inst.target = null;
                    int availableProcessors = Runtime.getRuntime().availableProcessors();
                    // Core size is the processor count and the maximum twice that, with idle extra
                    // threads kept one second; since the LinkedBlockingQueue has no capacity
                    // bound, tasks beyond the core threads wait in the queue, e.g. on 8 processors
                    // 8 threads run and the rest queue.
                    inst.target = new ThreadPoolExecutor(availableProcessors, availableProcessors * 2, 1L, TimeUnit.SECONDS, linkedBlockingQueue, new ThreadPoolExecutor.AbortPolicy());
                    instance = inst;
                }
            }
        }
        return instance;
    }

    /**
     * Opens the "sp_common" store on first use and hands back the same object on later calls.
     */
    public static LocationPickerBinding getCommonPrefs() {
        if (sharedPreferences == null) {
            sharedPreferences = PrefsFactory.open("sp_common");
        }
        return sharedPreferences;
    }

    private void ignoreNote(String note) {
    }

    /**
     * Returns the extracted value, or "" when the top-level code field is not 1, the nested value
     * is empty, or any JSON fails to parse; e.g. a response with the code field present but no
     * data field gives optString "" and new JSONObject("") throws JSONException, which is caught
     * and yields "".
     */
    public static String cacheResponseData(Context context, String responseText) {
        try {
            JSONObject response = new JSONObject(responseText);
            // optInt gives 0 for a missing or non-numeric field, so such a response is treated as
            // a failure.
            if (response.optInt(ParamEncoder.decode("UY29kZQ")) != 1) {
                return "";
            }
            String optString = response.optString(ParamEncoder.decode("FZGF0YQ"));
            // The data field holds JSON text, not an object, so it is parsed a second time before
            // the inner field is read.
            String optString2 = new JSONObject(optString).optString(ParamEncoder.decode("FYWRpdQ"));
            if (TextUtils.isEmpty(optString2)) {
                return "";
            }
            MultiHolder holder = MultiHolder.getInstance(context);
            // The holder's payload supplies the store's Context and its extra supplies the setting
            // key, assigned just before the value is written.
            IdStore.getInstance((Context) holder.payload).settingKey = (String) holder.extra;
            IdStore.getInstance((Context) holder.payload).writeSetting(optString2, 272);
            return optString2;
        } catch (JSONException exception) {
            exception.printStackTrace();
            return "";
        }
    }

    /**
     * Falls back to "" so callers never receive null.
     */
    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer == null ? "" : manufacturer;
    }

    @Override
    public final void addProgress(int amount) {
        if (amount <= 0) {
            return;
        }
        TypeNode room = (TypeNode) this.target;
        TypeResolver audienceDialog = room.typeResolver;
        // The stats holder is created lazily, so ensureStats fills typeResolver before its state
        // is read.
        if (audienceDialog == null) {
            room.ensureStats();
            audienceDialog = room.typeResolver;
        }
        StatsRecord audienceState = audienceDialog.state;
        if (amount <= 0) {
            audienceState.getClass();
        } else {
            audienceState.total += (long) amount;
        }
        TypeResolver resolver = room.typeResolver;
        if (resolver == null) {
            room.ensureStats();
            resolver = room.typeResolver;
        }
        // Reads the total back after the addition so the report carries the updated sum.
        long count = resolver.state.total;
        TypeNode.report(room, "info", String.valueOf(count));
        if (TypeNode.getHandler(room) == null) {
            return;
        }
        // 660000 ms is 11 minutes; the delayed task gets kind 29 and this instance.
        TypeNode.getHandler(room).postDelayed(new TaskRunnable(29, this), 660000L);
    }

    /** A finished region request of an upload: its answer goes on as the upload's result. */
    @Override
    public void complete(ResponseInfo responseInfo, RegionMetrics metrics, JSONObject response) {
        // The status code and message become the Result, and the response JSON is attached as its
        // body before it is passed on.
        Result result = Result.create(responseInfo.statusCode, responseInfo.message);
        result.body = response;
        onUploadComplete(result, metrics, response);
    }

    @Override
    public void onUploadComplete(Result result, UploadResponse response, JSONObject json) {
        switch (this.type) {
            case 19:
                ((AppBindingHolder) this.target).onCompleteResult(result, (app.upload.metrics.UploadResponse) response, json);
                return;
            default: {
                UploadTask task = (UploadTask) this.target;
                if (response != null) {
                    UploadResponse current = task.response;
                    if (current == null) {
                        task.response = response;
                    } else {
                        current.merge(response);
                    }
                }
                if (!result.isOK()) {
                    // The task is completed with the failure only when retryIfNeeded returns
                    // false, so an accepted retry leaves it open.
                    if (!task.retryIfNeeded(result)) {
                        task.complete(result, json);
                    }
                } else {
                    long size = task.data.totalSize;
                    // Passes totalSize as both done and total, e.g. 1048576 of 1048576 bytes, so
                    // listeners reach 100% before completion.
                    task.progressHandler.onProgress(size, size, task.key);
                    task.complete(result, json);
                }
                return;
            }
        }
    }

    @Override
    public final void configure(Context context, HashMap hashMap) {
        Object networkEnv = hashMap.get("networkEnv");
        if (networkEnv != null && (networkEnv instanceof NetworkEnv)) {
            this.target = (NetworkEnv) networkEnv;
        }
    }

    /**
     * target is a CallbackHub whose own target is the PK dialog; the invite goes out with
     * inviteType "5" and its answer is handled by a LinkCallback in mode 2 bound to that dialog.
     */
    public void inviteAnchor(Long anchorId) {
        PkOptionsDialog inviteDialog = (PkOptionsDialog) ((CallbackHub) this.target).target;
        LiveApi liveApi = ApiManager.getApiService(inviteDialog.getContext(), LiveApi.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("anchorId", String.valueOf(anchorId));
        params.put("inviteType", "5");
        liveApi.sendPkInvite(params).enqueue(new LinkCallback(inviteDialog, inviteDialog.getContext(), 2));
    }

    @Override
    public final void execute(int what, int arg1, int arg2, Object obj) {
        switch (this.type) {
            case 19:
                // The GNSS algorithm manager's commands (dispatchRequest).
                ((GnssAlgoManager) this.target).handleCommand(what, arg1, obj);
                return;
            case 18:
                if (what == 1) {
                    ServiceLocatorA locator = ContextUtils.analyzer.getModuleRegistry();
                    ServiceHandle serviceHandle = ((CollectionManager) this.target).serviceHandle;
                    locator.stopListening(serviceHandle);
                    CollectionManager collectionManager = (CollectionManager) this.target;
                    // Each shutdown step has its own try/catch, so a failure while stopping the
                    // signal, the uploader or the data manager is logged and the remaining steps
                    // still run.
                    try {
                        if (collectionManager.tracker != null) {
                            SignalSession signal = collectionManager.signal;
                            if (signal != null) {
                                signal.stop();
                                collectionManager.signal.release();
                                // tracker is cleared and density reset only when a signal session
                                // existed to stop.
                                collectionManager.tracker = null;
                                DensityUtil.reset();
                            }
                        }
                    } catch (Throwable throwable) {
                        CommonUtils.logThrowable("CollectionManager", throwable);
                    }
                    ((CollectionManager) this.target).worker.removeAllCallbacks();
                    EditTextHolder editHolder = ((CollectionManager) this.target).editHolder;
                    if (editHolder != null) {
                        UploadManager uploadManager = (UploadManager) editHolder.binding;
                        try {
                            ((Uploader) uploadManager.uploader).stop();
                            ServiceLocatorA moduleRegistry = ContextUtils.analyzer.getModuleRegistry();
                            ServiceHandle uploadHandle = uploadManager.serviceHandle;
                            moduleRegistry.stopListening(uploadHandle);
                        } catch (Throwable throwable) {
                            CommonUtils.logThrowable("UploadManager", throwable);
                        }
                        ((WorkerThread) uploadManager.worker).removeAllCallbacks();
                        // The worker reference is dropped only after its callbacks are cleared.
                        uploadManager.worker = null;
                        AppBindingHolder bindingHolder = (AppBindingHolder) editHolder.target;
                        try {
                            ((DataManager) bindingHolder.dataManager).release();
                        } catch (Throwable throwable) {
                            CommonUtils.logThrowable("datamgr", throwable);
                        }
                    }
                    ((CollectionManager) this.target).worker.post2(new TaskRunnable(8, this));
                }
                return;
            default:
                if (what == 1) {
                    // Cancels the pending token callback, connects (passing true when arg1 is 0)
                    // and records arg2 == 1 as a reconnect. If a connect is already in progress it
                    // only logs; otherwise arg1 1 starts the session, flushing first when nothing
                    // is pending and retries are allowed, and arg1 0 finishes it with false. E.g.
                    // arg1 1, arg2 0, no pending, retryable gives flush then startSession with
                    // reconnected false.
                    ServiceSession session = (ServiceSession) this.target;
                    WorkerThread handler = session.handler;
                    if (handler != null) {
                        handler.removeCallback(session.token);
                    }
                    session.connect(session.config, arg1 == 0);
                    EventTracker.instance.event("npi");
                    session.reconnected = arg2 == 1;
                    if (!session.connecting) {
                        // The flag is set before the branch, so arg1 values other than 0 or 1
                        // still mark the session as connecting.
                        session.connecting = true;
                        if (arg1 == 1) {
                            if (!session.hasPending() && session.retryable) {
                                session.flush();
                                session.startSession();
                            } else {
                                session.startSession();
                            }
                        } else if (arg1 == 0) {
                            session.finish(false);
                        }
                    } else {
                        CommonUtils.logInfo("nlcontext", "req failed as on request");
                    }
                }
                return;
        }
    }

    @Override
    public final boolean uploadDeviceInfos(Map map, APICallback callback) {
        List list = (List) map.get("logs");
        try {
            if (LogUtils.needLog()) {
                try {
                    for (String entry : (List<String>) list) {
                        // The 16th comma-separated field of each entry is the save key; an entry
                        // with fewer fields throws, the inner catch records it, and the entries
                        // after it are not saved, though the request is still sent.
                        LogUtils.save(ConfigManager.getInstance().context, entry.split(",")[15], entry);
                    }
                } catch (Throwable throwable) {
                    RecordService.getInstance().recordException(throwable);
                }
            }
        } catch (Throwable throwable) {
        }
        HashMap queryMap = GlideHelper.mapOf("BizType", "ALIYUN_CLOUD_AUTH", "AppVersion", "2020-11-12");
        queryMap.put("UploadInfos", com.bumptech.glide.SharedUtils.toJson(list));
        NetworkEnv networkEnv = (NetworkEnv) this.target;
        // These PopNetHelper fields are static and shared, so the values from the most recent call
        // are the ones used by every request that follows.
        PopNetHelper.HOST = networkEnv.safHost;
        PopNetHelper.appKey = networkEnv.appKey;
        PopNetHelper.appSecret = networkEnv.appSecret;
        PopNetHelper.sendAsynRequest(networkEnv, "UploadDeviceInfos", "2020-11-12", queryMap, null, new MultiHolder(2, callback, map));
        return true;
    }

    @Override
    public final void clearCache() {
        CacheManager cacheManager = (CacheManager) this.target;
        cacheManager.logger.log("cache");
        cacheManager.clear();
    }

    @Override
    public final void handleManifestConfig(ManifestPayload manifestPayload) {
        SystemLocationHolder systemLocationHolder = (SystemLocationHolder) this.target;
        Message message = new Message();
        try {
            ConfigState state = manifestPayload.state;
            if (state != null) {
                // obj stays null when the payload has no state, and the receiver gets the message
                // anyway.
                message.obj = new ManifestConfig(state.enabled);
            }
            // "184"：缓存控制配置；"185"：参数控制配置
            JSONObject json = manifestPayload.json;
            if (json != null) {
                JSONObject cacheControl = json.optJSONObject("184");
                if (cacheControl != null) {
                    CallbackHub.applyConfigAll(cacheControl);
                    MapUtil.putPrefValue(CallbackHub.appContext, "cache_control", cacheControl.toString());
                }
            }
            JSONObject manifestJson = manifestPayload.json;
            if (manifestJson != null) {
                JSONObject paramControl = manifestJson.optJSONObject("185");
                if (paramControl != null) {
                    CallbackHub.applyLimits(paramControl);
                    MapUtil.putPrefValue(CallbackHub.appContext, "parm_control", paramControl.toString());
                }
            }
        } catch (Throwable throwable) {
            // A failure part way through is only logged; sections already applied stay applied.
            ErrorLog.log("ManifestConfig", "run", throwable);
        } finally {
            // Done in finally, so the handler receives a what-3 message even when reading the
            // payload threw.
            message.what = 3;
            Handler handler = (MapHandler) ((CallbackHub) systemLocationHolder.hub).target;
            if (handler != null) {
                handler.sendMessage(message);
            }
        }
    }

    @Override
    public final Sequence transformNode(JsonNode jsonNode) {
        JsonValueNode objectNode = (JsonValueNode) jsonNode;
        Map map = (Map) ((LinkedHashMap) this.target).get(objectNode.getName());
        Map lookup = map == null ? Lookup.empty() : map;
        return Flows.combine(Flows.mapAll(Iterables.toSequence((Iterable) objectNode.getChildren()), new NodeMapper(objectNode, 1)), new TransformOp(4, lookup, objectNode));
    }

    @Override
    public final boolean uploadToOss(HashMap hashMap, APICallback callback) {
        if (!hashMap.containsKey("ossConfig")) {
            if (callback != null) {
                callback.onError(null, "NULL", null);
            }
            return false;
        }
        Object object = hashMap.get("ossConfig");
        if (!(object instanceof OSSConfig)) {
            if (callback != null) {
                callback.onError(null, "NULL", null);
            }
            return false;
        }
        OSSConfig ossConfig = (OSSConfig) object;
        String fileName = (String) hashMap.get("fileName");
        // fileName and fileContent are passed on without checks; a missing entry arrives as null.
        byte[] fileContent = (byte[]) hashMap.get("fileContent");
        MonitorConfig result = OssUploader.upload(ossConfig.OssEndPoint, ossConfig.AccessKeyId, ossConfig.AccessKeySecret, ossConfig.SecurityToken, ossConfig.BucketName, fileName, fileContent);
        if (callback != null) {
            if (result.success) {
                callback.onSuccess(null);
            } else {
                callback.onError(null, (String) result.message, null);
            }
        }
        return true;
    }

    @Override
    public final boolean matches(Object element) {
        UploadSession session = (UploadSession) element;
        long[] totals = (long[]) this.target;
        long current = totals[0];
        totals[0] = (session.status == UploadStatus.Complete ? session.completed : session.pending) + current;
        return false;
    }

    @Override
    public final void onSuccess(Object object) {
        switch (this.type) {
            case 5: {
                AppHelper.logInfo(GlideHelper.describe(object, "onSuccess: "));
                int requestCode = EditUserInfoActivity.REQUEST_CODE;
                EditUserInfoActivity activity = (EditUserInfoActivity) this.target;
                activity.hideProgressDialog();
                MapEngineUtils.showToast(activity, "\u4e0a\u4f20\u6210\u529f\uff0c\u8bf7\u70b9\u51fb\u4e0b\u65b9\u4fdd\u5b58\u6309\u94ae\uff01 ");
                // The URL is stored on the activity and the user before Glide loads it into the
                // preview, so saving later sends the new avatar.
                String avatarUrl = activity.avatarUrl = (String) object;
                activity.user.setAvatar(avatarUrl);
                ((RequestBuilder) GlideHelper.applyOptions(Glide.with(activity.getApplicationContext()).load(activity.avatarUrl), true)).into((ImageView) activity.binding.imageOne);
                activity.showSaveButton();
                return;
            }
            default:
                if (object instanceof List) {
                    List list = (List) object;
                    list.toString();
                    MomentPostActivity activity = (MomentPostActivity) this.target;
                    activity.postData.setImageLinkList(list);
                    activity.submitPost();
                }
                return;
        }
    }

    @Override
    public final void submitReply(Long id, String content, String extra1, String extra2) {
        switch (this.type) {
            case 3: {
                CommentListDialogFragment fragment = (CommentListDialogFragment) this.target;
                MomentsApi momentsApi = ApiManager.getApiService(fragment.getContext(), MomentsApi.class);
                HashMap<String, Object> params = new HashMap<>();
                params.put("momentId", fragment.momentId);
                params.put("content", content);
                momentsApi.postComment(params).enqueue(new CardUseCallback(fragment, fragment.getContext(), 1));
                return;
            }
            default: {
                StatusFilter filter = ((CommentReplyAdapter) this.target).filter;
                if (filter != null) {
                    CommentReplyListener replyListener = ((MomentCommentViewHolder) filter.array).adapter.replyListener;
                    if (replyListener != null) {
                        // Throws NullPointerException on a null id before the listener is reached.
                        id.getClass();
                        replyListener.onReplyUpdated(id, content, extra1, extra2);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onError(String message) {
        switch (this.type) {
            case 5: {
                int requestCode = EditUserInfoActivity.REQUEST_CODE;
                BaseActivity editUserInfoActivity = (EditUserInfoActivity) this.target;
                editUserInfoActivity.hideProgressDialog();
                AppHelper.logInfo("onError: " + message);
                MapEngineUtils.showToast(editUserInfoActivity, "\u4e0a\u4f20\u5931\u8d25: " + message);
                return;
            }
            case 11: {
                int flag = LoginSmsCodeActivity.FLAG_NONE;
                BaseActivity loginSmsCodeActivity = (LoginSmsCodeActivity) this.target;
                loginSmsCodeActivity.hideProgressDialog();
                MapEngineUtils.showToast(loginSmsCodeActivity, "Get User Error: " + message);
                return;
            }
            case 14:
                break;
            default: {
                int mode = MomentPostActivity.DEFAULT_MODE;
                BaseActivity momentPostActivity = (MomentPostActivity) this.target;
                momentPostActivity.hideProgressDialog();
                MapEngineUtils.showToast(momentPostActivity, "Upload failed: " + message);
                break;
            }
        }
    }

    @Override
    public final void onCreate() {
        ((CacheManager) this.target).clear();
    }

    @Override
    public final Transformer createTransform(CoroutineContext coroutineContext, int capacity, TransformParams transformParams) {
        return TransformHelper.create(this, coroutineContext, capacity, transformParams);
    }

    @Override
    public void onError() {
        AppHelper.logWarn("Download error");
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        return FlowHelper.collectInternal((FlowHelper) this.target, flowCollector, continuation);
    }

    @Override
    public final boolean initDevice(Map map, APICallback callback) {
        String certifyId = (String) map.get("zimId");
        String metaInfo = (String) map.get("metaInfo");
        String deviceToken = (String) map.get("deviceToken");
        HashMap<String, String> queryMap = new HashMap<>();
        if ((NetworkEnv) this.target == null) {
            return true;
        }
        if (!TextUtils.isEmpty(deviceToken)) {
            queryMap.put("DeviceToken", deviceToken);
        }
        queryMap.put("CertifyId", certifyId);
        queryMap.put("MetaInfo", metaInfo);
        NetworkEnv networkEnv = (NetworkEnv) this.target;
        PopNetHelper.HOST = networkEnv.safHost;
        PopNetHelper.appKey = networkEnv.appKey;
        PopNetHelper.appSecret = networkEnv.appSecret;
        String api;
        // An id that isNormalCertifyId rejects goes to the security endpoint with an extra
        // AppVersion parameter; an accepted id uses the plain endpoint without it.
        if (!PopNetHelper.isNormalCertifyId(certifyId)) {
            queryMap.put("AppVersion", "2021-07-01");
            api = "InitDeviceSecurity";
        } else {
            api = "InitDevice";
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Logging errors are swallowed so they can never stop the request.
        try {
            if (LogUtils.needLog()) {
                LogUtils.save(certifyId, api, queryMap.toString());
            }
        } catch (Throwable throwable) {
        }
        PopNetHelper.sendAsynRequest((NetworkEnv) this.target, api, "2019-03-07", queryMap, null, new InitCallback(certifyId, currentTimeMillis, api, callback));
        return true;
    }

    @Override
    public final boolean verifyDevice(HashMap hashMap, APICallback callback) {
        if (hashMap == null) {
            return false;
        }
        SecurityGuard.init(-1773006078, null);
        SgomInfoManager.IReport reportCrash = SgomInfoManager.sReportCrash;
        Object device = SecurityGuard.device;
        // The report method is called by reflection only when both the device object and the
        // method exist; a failure goes to the crash reporter when one is registered and is
        // otherwise dropped.
        if (device != null) {
            Method reportMethod = SecurityGuard.reportMethod;
            if (reportMethod != null) {
                try {
                    reportMethod.invoke(device, null);
                } catch (Throwable throwable) {
                    if (reportCrash != null) {
                        reportCrash.onReport("securityDevcie", "lxError", throwable);
                    }
                }
            }
        }
        FaceCheckParams params = (FaceCheckParams) hashMap.get("validateParams");
        Boolean ossErrorRetry = (Boolean) hashMap.get("ossErrorRetry");
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("CertifyId", params.token);
        queryMap.put("CertifyData", params.deviceId);
        com.alibaba.fastjson.JSONObject extInfo = new com.alibaba.fastjson.JSONObject();
        OCRInfo ocrInfo = params.ocrInfo;
        if (ocrInfo != null) {
            extInfo.put("confirmCertName", ocrInfo.name);
            extInfo.put("confirmCertNo", params.ocrInfo.num);
        }
        // Video name and checksum are sent only when a nonce is present.
        if (!TextUtils.isEmpty(params.nonce)) {
            extInfo.put("videoFileName", params.nonce);
            extInfo.put("videoFileMd5", params.appKey);
        }
        extInfo.put("finalBucket", ConfigManager.getInstance().finalBucket);
        String sessionId = params.sessionId;
        if (!TextUtils.isEmpty(sessionId)) {
            extInfo.put("metaInfo", sessionId);
        }
        AndroidClientConfig androidClientConfig = ConfigManager.getInstance().getAndroidConfig();
        // When the rare-character UI is on, the stored name and number are sent and then reset to
        // "", so they go out with one request only.
        if (androidClientConfig != null && androidClientConfig.getNavi() != null && androidClientConfig.getNavi().isNeedRareCharUi()) {
            extInfo.put("cert_name", ConfigManager.getInstance().certName);
            ConfigManager.getInstance().certName = "";
            extInfo.put("cert_no", ConfigManager.getInstance().certNo);
            ConfigManager.getInstance().certNo = "";
        }
        // On an OSS error retry, items of kind 0, 3 or 4 whose name ends in ".jpeg" are embedded
        // as base64 keyed by file name; base64Info is added whenever the list is non-empty, even
        // if no item matched and the object is empty.
        if (ossErrorRetry != null && ossErrorRetry) {
            com.alibaba.fastjson.JSONObject base64Info = new com.alibaba.fastjson.JSONObject();
            ArrayList items = ConfigStore.instance.items;
            if (items != null && !items.isEmpty()) {
                for (int index = 0; index < items.size(); index++) {
                    int kind = ((ConfigItem) items.get(index)).kind;
                    if (kind == 0 || kind == 3 || kind == 4) {
                        String name = ((ConfigItem) items.get(index)).name;
                        if (name != null && name.endsWith(".jpeg")) {
                            base64Info.put(((ConfigItem) items.get(index)).name, com.bumptech.glide.SharedUtils.base64(((ConfigItem) items.get(index)).data));
                        }
                    }
                }
                queryMap.put("base64Info", base64Info.toJSONString());
            }
        }
        queryMap.put("ExtInfo", extInfo.toJSONString());
        NetworkEnv networkEnv = (NetworkEnv) this.target;
        PopNetHelper.HOST = networkEnv.safHost;
        PopNetHelper.appKey = networkEnv.appKey;
        PopNetHelper.appSecret = networkEnv.appSecret;
        String api;
        // Same endpoint choice as initDevice: the security variant and its AppVersion parameter
        // for ids that isNormalCertifyId rejects.
        if (!PopNetHelper.isNormalCertifyId(params.token)) {
            queryMap.put("AppVersion", "2021-07-01");
            api = "VerifyDeviceSecurity";
        } else {
            api = "VerifyDevice";
        }
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (LogUtils.needLog()) {
                LogUtils.save(params.token, api, queryMap.toString());
            }
        } catch (Throwable throwable) {
        }
        // VerifyCallback receives the send time and the original params along with the endpoint
        // and callback.
        PopNetHelper.sendAsynRequest((NetworkEnv) this.target, api, "2019-03-07", queryMap, null, new VerifyCallback(currentTimeMillis, params, api, callback));
        return true;
    }

    @Override
    public void setVideoItem2(SvgaVideoItem svgaVideoItem) {
        ((SVGAImageView) ((AppBindingHolder) target).slot4).setVideoItem(svgaVideoItem);
    }

    /** Type 10: the mount's downloaded animation goes to the preview's player. */
    @Override
    public void onComplete(SvgaVideoItem video) {
        setVideoItem2(video);
    }

    @Override
    public void perform() {
    }

    @Override
    public final short readByte() throws IOException {
        int value = ((InputStream) this.target).read();
        if (value != -1) {
            return (short) value;
        }
        throw new EndOfStreamException();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        // Big-endian: Java evaluates the left operand first, so the first byte read becomes the
        // high byte; e.g. 0x12 then 0x34 gives 0x1234, which is 4660.
        return this.readByte() << 8 | this.readByte();
    }

    @Override
    public final void onReady(LooperHolder looperHolder) {
        if (LogConfig.level == 8) {
            CommonUtils.logDebug("gnssalgo", "onAmapLooperPrepared, isRemoteProcess:true, localCloud:" + ConfigHolder.instance.toString());
        }
        GnssAlgoManager manager = (GnssAlgoManager) this.target;
        manager.settings = looperHolder;
        // The type-19 instance wraps the same manager, so execute forwards each dispatched command
        // to handleCommand.
        manager.algoEngine = ContextUtils.cache.createDispatcher(looperHolder, new DeviceVerifier(19, (GnssAlgoManager) this.target));
        GnssAlgoManager algoManager = (GnssAlgoManager) this.target;
        AlgoSession algoSession = new AlgoSession();
        algoSession.state = 0;
        algoSession.listener = new GnssListenerAdapter(algoSession);
        algoSession.looper = looperHolder;
        algoManager.session = algoSession;
        ViewInflater rotationTask = new ViewInflater();
        rotationTask.started = false;
        rotationTask.active = false;
        rotationTask.samples = new ArrayList<>();
        rotationTask.lock = new ReentrantReadWriteLock();
        rotationTask.listener = new RotationListener(0, rotationTask);
        rotationTask.task = new RotationTask(rotationTask, 2);
        algoManager.sensorCollector = rotationTask;
        try {
            ConfigReader reader = ConfigHolder.instance;
            GnssConfig.applyRtk(reader.getJson("gnssrtk", new JSONObject()));
            GnssConfig.applySoft(reader.getJson("gnsssoft", new JSONObject()));
            GnssConfig.applyDrift(reader.getJson("gnssdrift", new JSONObject()));
            GnssConfig.apply3dma(reader.getJson("gnss3dma", new JSONObject()));
            if (LogConfig.level == 8) {
                CommonUtils.logDebug("gnssalgo", "GnssAlgoConfig.s3dmaEnable:" + GnssConfig.s3dmaEnable);
            }
            // The 3D processor is created only when the applied config enables it.
            if (GnssConfig.s3dmaEnable) {
                ((GnssAlgoManager) this.target).processor3d = new Gnss3dmaProcessor(looperHolder);
            }
        } catch (Exception exception) {
        }
        ((GnssAlgoManager) this.target).initDone = true;
    }

    @Override
    public final long skip(long n) throws IOException {
        if (n < 0L) {
            return 0L;
        }
        long remaining = n;
        while (remaining > 0L) {
            InputStream inputStream = (InputStream) this.target;
            long skipped = inputStream.skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
                continue;
            }
            // A -1 here means end of stream, so the loop stops and the shortfall is left out of
            // the count.
            if (inputStream.read() == -1) break;
            --remaining;
        }
        return n - remaining;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 20: {
                byte[] data = (byte[]) this.target;
                ByteBuffer byteBuffer = ByteBuffer.allocate(data.length + 2);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                // The two-byte little-endian prefix holds the length, e.g. 3 bytes gives 03 00
                // followed by the data in a 5-byte buffer; the cast keeps only the low 16 bits of
                // the length.
                byteBuffer.putShort((short) data.length);
                byteBuffer.put(data);
                return Codec.encode(byteBuffer.array());
            }
            default:
                return super.toString();
        }
    }

    public String buildEncryptedParams(String value) {
        // Puts the value and three empty fields in JSON, encrypts that text with a fresh random
        // 128-bit key, encrypts the key itself with the configured public key, and joins both
        // URL-encoded parts into one query string. Returns null when the key or the encrypted data
        // comes out empty or a later step throws.
        SignerConfig signerConfig = (SignerConfig) this.target;
        JSONObject params = new JSONObject();
        try {
            params.put(ParamEncoder.decode("LdGlk"), value);
            params.put(ParamEncoder.decode("FZGl1"), "");
            params.put(ParamEncoder.decode("AZGl1Mg"), "");
            params.put(ParamEncoder.decode("EZGl1Mw"), "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        String payload = params.toString();
        boolean empty = TextUtils.isEmpty(payload);
        String result = null;
        if (!empty) {
            SecureRandom secureRandom = new SecureRandom();
            String sessionKey = null;
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(ParamEncoder.decode("EQUVT"));
                keyGenerator.init(128, secureRandom);
                sessionKey = StatsUtil.encodeBytes(keyGenerator.generateKey().getEncoded());
            } catch (Throwable throwable) {
            }
            if (!TextUtils.isEmpty(sessionKey)) {
                // A trailing NUL character is appended to the payload before encryption.
                String encryptedData = StatsUtil.encodeBytes(AppKeyProvider.encrypt((payload + "\0").getBytes(), sessionKey.getBytes()));
                if (!TextUtils.isEmpty(encryptedData)) {
                    try {
                        PublicKey key = MapUtil.parsePublicKey(signerConfig.publicKeyPem());
                        byte[] keyBytes = sessionKey.getBytes("utf-8");
                        byte[] encryptedKey = null;
                        try {
                            Cipher cipher = Cipher.getInstance(ParamEncoder.decode("CUlNBL0VDQi9QS0NTMVBhZGRpbmc"));
                            // Mode 1 is Cipher.ENCRYPT_MODE.
                            cipher.init(1, key);
                            encryptedKey = cipher.doFinal(keyBytes);
                        } catch (Throwable throwable) {
                        }
                        String encodedKey = StatsUtil.encodeBytes(encryptedKey);
                        result = ParamEncoder.decode("Fa2V5PQ") + URLEncoder.encode(encodedKey) + ParamEncoder.decode("SJmRhdGE9") + URLEncoder.encode(encryptedData);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    public HashMap buildSignedParams() {
        // The static signing flag makes this a one-shot: the first call builds the three-entry map
        // and sets the flag, and every later call returns null.
        HashMap<String, String> hashMap;
        synchronized ((SignerConfig) this.target) {
            if (SignerConfig.signing) {
                hashMap = null;
            } else {
                SignerConfig.signing = true;
                hashMap = new HashMap<>();
                hashMap.put(ParamEncoder.decode("FZW50"), ParamEncoder.decode("FMg"));
                String channelKey = ParamEncoder.decode("SY2hhbm5lbD0");
                String appId = SignerConfig.appId;
                String divKey = ParamEncoder.decode("SJmRpdj0");
                String timestamp = SignerConfig.timestamp;
                // The signature is a digest over the app id, the timestamp, a separator and the
                // secret, in that order.
                String sign = StatsUtil.digest(new StringBuffer().append(appId).append(timestamp).append(ParamEncoder.decode("FQA")).append(SignerConfig.secret).toString());
                // Upper-casing with Locale.US keeps the signature independent of the device's
                // locale; the whole query text, NUL-terminated, is encrypted with the configured
                // salt.
                byte[] arrby = AppKeyProvider.encrypt((channelKey + appId + divKey + timestamp + ParamEncoder.decode("FJnNpZ249") + sign.toUpperCase(Locale.US)
                        + ParamEncoder.decode("SJm91dHB1dD1qc29u").concat("\0")).getBytes(), SignerConfig.salt.getBytes());
                hashMap.put(ParamEncoder.decode("FaW4"), StatsUtil.encodeBytes(arrby));
                hashMap.put(ParamEncoder.decode("Sa2V5dA"), SignerConfig.nonce);
            }
        }
        return hashMap;
    }

    public String toJson(Object object) {
        // Writes the object with the indent, null, HTML-escape and mode settings taken from
        // target; an IOException is swallowed and whatever text was written so far is returned.
        StringWriter stringWriter = new StringWriter();
        try {
            WriterConfig config = (WriterConfig) this.target;
            JsonWriter jsonWriter = new JsonWriter(stringWriter, config.indent, config.nullValues, config.escapeHtml, config.serializeMode);

            jsonWriter.write(object);
            jsonWriter.finish();
            // Flushed after finish so any text held by the writer reaches the StringWriter before
            // it is read.
            jsonWriter.out.flush();
        } catch (IOException iOException) {
        }
        return stringWriter.toString();
    }

    public DeviceVerifier(int type, Object object) {
        // Used where the role needs its target at construction, such as the type-19 GNSS instance
        // created in onReady.
        this.type = type;
        this.target = object;
    }

    public DeviceVerifier(List list, FilterContext filterContext) {
        // Groups the filtered items that hold a PairNode by group and then by key, in insertion
        // order, for transformNode to look up; items with other node kinds are dropped, and a
        // repeated key within a group keeps the last item.
        this.type = 15;
        LinkedHashMap map = new LinkedHashMap<>();
        for (ListItem item : CommonUtils.filterItems(list, filterContext)) {
            Node node = item.getNode();
            if (node instanceof PairNode) {
                PairNode pairNode = (PairNode) node;
                Map group = (Map) map.get(pairNode.group);
                if (group == null) {
                    group = new LinkedHashMap<>();
                    map.put(pairNode.group, group);
                }
                group.put(pairNode.key, item);
            }
        }
        this.target = map;
    }

    @Override
    public void onSuccess(User user) {
        if (this.type != 11) {
            if (user.getWealthLevelImg() != null) {
                Glide.with(((UserHomeInfoFragment) this.target).requireContext()).load(user.getWealthLevelImg()).into((ImageView) ((UserHomeInfoFragment) this.target).infoBinding.wealthIcon);
            }
            ((TextView) ((UserHomeInfoFragment) this.target).infoBinding.wealthLevelText).setText(String.format(((UserHomeInfoFragment) this.target).getString(R$string.wealth_level_val_format), user.getWealthLevel() + ""));
            ((TextView) ((UserHomeInfoFragment) this.target).infoBinding.wealthNameText).setText(user.getWealthLevelName());
            if (user.getWealthLevelBgColor() != null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                // GradientDrawable takes the radius in pixels.
                gradientDrawable.setCornerRadius(14f);
                // Color strings are trimmed before parsing; a value that Color.parseColor cannot
                // read throws IllegalArgumentException.
                gradientDrawable.setColor(Color.parseColor(user.getWealthLevelBgColor().trim()));
                ((ImageView) ((UserHomeInfoFragment) this.target).infoBinding.wealthBackground).setBackground(gradientDrawable);
            }
            if (user.getWealthLevelFontColor() != null) {
                ((TextView) ((UserHomeInfoFragment) this.target).infoBinding.wealthLevelText).setTextColor(Color.parseColor(user.getWealthLevelFontColor().trim()));
                ((TextView) ((UserHomeInfoFragment) this.target).infoBinding.wealthNameText).setTextColor(Color.parseColor(user.getWealthLevelFontColor().trim()));
            }
            if (user.getAnchorLevelImg() != null) {
                Glide.with(((UserHomeInfoFragment) this.target).requireContext()).load(user.getAnchorLevelImg()).into((ImageView) ((UserHomeInfoFragment) this.target).infoBinding.anchorIcon);
            }
            if (user.getAnchorLevelBgColor() != null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(14f);
                gradientDrawable.setColor(Color.parseColor(user.getAnchorLevelBgColor().trim()));
                ((ImageView) ((UserHomeInfoFragment) this.target).infoBinding.anchorBackground).setBackground(gradientDrawable);
            }
            if (user.getAnchorLevelFontColor() != null) {
                ((UserHomeInfoFragment) this.target).infoBinding.anchorLevelText.setTextColor(Color.parseColor(user.getAnchorLevelFontColor().trim()));
                ((TextView) ((UserHomeInfoFragment) this.target).infoBinding.anchorNameText).setTextColor(Color.parseColor(user.getAnchorLevelFontColor().trim()));
            }

            ((UserHomeInfoFragment) this.target).infoBinding.anchorLevelText.setText(String.format(((UserHomeInfoFragment) this.target).getString(R$string.star_level_val_format), user.getAnchorLevel() + ""));
            ((TextView) ((UserHomeInfoFragment) this.target).infoBinding.anchorNameText).setText(user.getAnchorLevelName());

            ((TextView) ((UserHomeInfoFragment) this.target).infoBinding.idNumberText).setText(user.getCurrentUseIdNo());

            // The fancy-number icon is only ever set here, never cleared when the flag is false.
            if (user.getIsFancyNumber()) {
                ((ImageView) ((UserHomeInfoFragment) this.target).infoBinding.fancyIcon).setImageResource(R$mipmap.ic_id_fancy_no);
            }
            ((TextView) ((UserHomeInfoFragment) this.target).infoBinding.cityText).setText(user.getCity() == null ? "未知" : user.getCity());
            ((TextView) ((UserHomeInfoFragment) this.target).infoBinding.professionText).setText(user.getProfession() == null ? "未知" : user.getProfession());
            ((TextView) ((UserHomeInfoFragment) this.target).infoBinding.zodiacText).setText(user.getZodiac() == null ? "未知" : user.getZodiac());

        } else {
            int flag = LoginSmsCodeActivity.FLAG_NONE;
            AppHelper.logInfo("User Info: " + user.getNickName());
            ((BaseActivity) ((LoginSmsCodeActivity) this.target)).hideProgressDialog();
            Intent intent = new Intent(((LoginSmsCodeActivity) this.target), MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the existing back stack, so Back cannot
            // return to the login screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ((BaseActivity) ((LoginSmsCodeActivity) this.target)).startActivity(intent);
            ((LoginSmsCodeActivity) this.target).finish();
        }
    }
}
