/*
 * Runs many unrelated jobs through one Runnable: run() switches on the integer task type and casts
 * the payload to whatever that case expects, so each caller must pair a type number with the
 * matching object. Most cases are short hand-offs, such as refreshing lists, stopping a locator,
 * settling a bottom sheet or dispatching due queue items. Three larger jobs sit in private
 * helpers. Type 21 maps trace settings into the upload extras of two config holders, type 22
 * builds the face-verification upload body from a FaceCheckParams, and type 25 fetches cloud
 * location config into ConfigHolder. Type 26 queues a type-25 task that wraps itself and re-arms
 * its CloudUpdater's refresh, while type 13 reposts itself every 100 ms to feed danmaku views into
 * two lanes.
 */
package app.tasks;

import crypto.CryptoHelper;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;

import app.util2.CommonUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestManagerAccess;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.model.BisBehavCommon;
import com.dtf.face.network.model.BisBehavLog;
import com.dtf.face.network.model.BisBehavTask;
import com.dtf.face.network.model.BisBehavToken;
import com.dtf.face.network.model.BisClientInfo;
import com.dtf.face.network.model.Blob;
import com.dtf.face.network.model.BlobElem;
import com.dtf.face.network.model.FaceInfo;
import com.dtf.face.network.model.Meta;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.network.model.RuntimeInfo;
import com.dtf.face.network.model.ValidateContent;
import com.dtf.face.network.model.ValidateData;
import com.dtf.face.ui.PermissionToastView;
import com.dtf.toyger.base.HandlerThreadPool;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehaviorAccess;
import com.google.android.material.textfield.TextInputLayout;
import com.cynoria.live.R;
import com.cynoria.user.activity.BackPressHandler;
import com.cynoria.user.activity.FancyNumberActivity;
import com.cynoria.user.activity.FancyNumberRefreshTask;
import com.cynoria.user.activity.FancyNumberScrollListener;
import com.cynoria.user.activity.PropCardActivity;
import com.cynoria.user.activity.PropCardRefreshTask;
import com.cynoria.user.activity.PropCardScrollListener;
import com.cynoria.user.activity.TeenageModeActivity;

import app.context.ContextUtils;
import app.ui.AppBindingHolder;
import app.cache.CacheManager;
import callback.CallbackRegistry;
import cloud.CloudUpdater;
import config.ConfigHolder;
import location.LocationUtils;
import app.support.TaskExecutor;
import app.gift.overlay.DanmakuManager;
import app.gift.overlay.FadeOutListener;
import app.gift.overlay.TextPair;
import app.gift.overlay.TimingParams;
import app.common.MultiTypeHandler;
import encoder.EncoderState;
import encoder.EncoderTask;
import app.map.ParamEncoder;
import execution.ExecutableTask;
import app.facecapture.ConfigManager;
import app.data.ValueHolder;
import face.model.FaceCheckParams;
import geo.LocationPoint;
import handlers.HandlerHolder;
import app.common2.AppHelper;
import app.download.ByteArrayPool;
import app.kickout.KickoutListener;
import app.config.IodListener;
import app.config.JumpHistory;
import loading.Loader;
import locating.LocationCache;
import app.locationmain.LocationService;
import app.request.LocationRequest;
import logging.LogConfig;
import logging.TraceLogger;
import looper.LooperHolder;
import app.map.OfflineMapController;
import app.map.TaggedWrapper;
import misc.MiscUtils;
import app.foreground.AppNetworkMonitor;
import app.foreground.CrashReportConfig;
import app.estimate.CacheEditor;
import motion.detect.OsdDetector;
import nlclient.NlClient;
import prefs.LoginRedirector;
import prefs.SpUtils;
import provider.PhoneProvider;
import provider.SensorListProvider;
import app.request.RequestCallback;
import requests.RequestPayload;
import sdk.SdkInitializer;
import sensor.SensorInfo;
import app.sidesheet.SheetSettleScheduler;
import signal.SignalPoller;
import signal.SignalSample;
import stream.StreamTask;
import taskrecord.TaskRecord;
import timing.TimedItem;
import timing.TimedQueue;
import trace.RemoteConfigHolder;
import trace.TraceConfig;
import upload.ConfigItem;
import upload.UploadRegistry;
import verify.VerifyTask;
import wifi.WifiHolder;

import faceverify.FaceUploadContent;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every case in run() casts payload to a different type, so a task built with a type number and a
 * payload of another class fails with ClassCastException when it runs, not when it is constructed.
 * Numbers outside 0 to 28 fall to the default case and are treated as a StreamTask.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the case in run() and is fixed at construction, so one instance performs the same
     * job each time it is run or reposted.
     */
    public final int taskType;
    /**
     * The object the chosen case works on. For type 25 it is itself a BackgroundTask whose own
     * payload is the CloudUpdater.
     */
    public final Object payload;

    /**
     * Pairs an arbitrary task number with its payload; nothing here checks that the two match.
     */
    public BackgroundTask(int taskType, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
    }

    /**
     * Builds a type-7 task; only the request payload is kept in the fields.
     */
    public BackgroundTask(RequestPayload payload, RequestCallback callback) {
        this.taskType = 7;
        this.payload = payload;
    }

    /**
     * Derives two upload switches from the trace settings and writes each one as a one-entry
     * enableUploadWifi object into its holder's extra. Any exception aborts the rest silently, so
     * a failure while reading the first switch also leaves the fallback holder untouched.
     */
    private void applyTraceSwitches() {
        TraceConfig config = (TraceConfig) payload;
        try {
            // Tracing can also be forced on: when the stored feedbackTime is within 259200000 ms
            // (3 days) of now, traceOpen becomes true even if the setting is off. Example:
            // feedback sent 2 days ago gives a difference of 172800000, which is below the limit.
            boolean traceOpen = config.settings().getBoolean("is_trace_open", false);
            if (!traceOpen) {
                long feedbackTime;
                try {
                    feedbackTime = LoginRedirector.getInstance().getLong("feedbackTime");
                } catch (Exception ignored) {
                    // A failed read yields 0, so the 3-day window would be measured from the epoch
                    // and does not apply on a correctly set clock.
                    feedbackTime = 0L;
                }
                if (System.currentTimeMillis() - feedbackTime < 259200000L) {
                    traceOpen = true;
                }
            }
            RemoteConfigHolder remoteHolder = config.remote;
            if (remoteHolder != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("enableUploadWifi", traceOpen);
                } catch (JSONException ignored) {
                }
                // The length check fails only when put threw, so a holder's extra is replaced only
                // by a populated object.
                if (jsonObject.length() != 0) {
                    // The write happens under the holder's own lock, so readers synchronized on
                    // the same lock see either the old object or the new one.
                    synchronized (remoteHolder.lock) {
                        remoteHolder.extra = jsonObject;
                    }
                }
            }
            // The fallback holder's switch comes from is_key_log_switch alone, with no
            // feedback-time override.
            boolean keyLogSwitch = config.settings().getBoolean("is_key_log_switch", false);
            RemoteConfigHolder fallbackHolder = config.fallback;
            if (fallbackHolder != null) {
                JSONObject fallbackExtra = new JSONObject();
                try {
                    fallbackExtra.put("enableUploadWifi", keyLogSwitch);
                } catch (JSONException ignored) {
                }
                if (fallbackExtra.length() != 0) {
                    synchronized (fallbackHolder.lock) {
                        fallbackHolder.extra = fallbackExtra;
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Produces the face-verification upload body from the FaceCheckParams stored under
     * validateParams in the payload map. With OSS use enabled, it builds the whole ValidateData
     * here and puts the encoded result in params.deviceId. Otherwise it enriches the content
     * already carried in imageBytes, wraps it in a request with extern parameters, and stores that
     * JSON both in params.deviceId and under data in the same map.
     */
    private void buildValidateData() {
        OSSConfig ossConfig = ConfigManager.getInstance().ossConfig;
        // A missing OSS config counts as off and selects the second branch.
        boolean useOss = ossConfig != null && ossConfig.useOSSAsPossible;
        HashMap map = (HashMap) payload;
        if (useOss) {
            FaceCheckParams params = (FaceCheckParams) map.get("validateParams");
            // In this branch the image content travels in params.version and is placed into the
            // blob element's content below.
            String imageData = params.version;
            FaceInfo faceInfo = new FaceInfo();
            faceInfo.confidence = params.brightness;
            if (params.faceRect != null) {
                faceInfo.rect = params.faceRect;
            }
            faceInfo.feaVersion = "1.0";
            // The blob holds exactly one element (index 0) with exactly one FaceInfo. Its
            // confidence comes from params.brightness, and its rect comes from faceRect when that
            // is present.
            BlobElem blobElem = new BlobElem();
            blobElem.subType = "Pano";
            blobElem.idx = 0;
            blobElem.version = "1.0";
            blobElem.type = "face";
            ArrayList<FaceInfo> faceInfos = new ArrayList<>();
            blobElem.faceInfos = faceInfos;
            faceInfos.add(faceInfo);
            blobElem.content = imageData;
            Blob blob = new Blob();
            blob.blobVersion = "";
            blob.blobElem = new BlobElem[1];
            blob.blobElem[0] = blobElem;
            Meta meta = new Meta();
            meta.serialize = 1;
            meta.type = "zface";
            // The score map carries only the quality value, taken from faceScore.
            HashMap<String, Object> score = new HashMap<>();
            meta.score = score;
            score.put("quality", params.faceScore);
            meta.collectInfo = new HashMap<>();
            faceverify.FaceUploadMeta.addBrightness(meta, params);
            // Brightness and session are always added; collect info is added only when the
            // ConfigManager flag is on.
            if (ConfigManager.getInstance().collectInfoEnabled) {
                faceverify.FaceUploadMeta.addCollectInfo(meta.collectInfo, params);
            }
            faceverify.FaceUploadMeta.addSession(meta, params);
            // runtimeInfo records the idNumber as its hash. An exception here only drops that
            // entry, and the rest of the body is still built.
            try {
                String idNumber = params.idNumber;
                RuntimeInfo runtimeInfo = new RuntimeInfo();
                runtimeInfo.hash = idNumber;
                runtimeInfo.algVerison = "";
                meta.collectInfo.put("runtimeInfo", runtimeInfo);
            } catch (Exception ignored) {
            }
            ValidateData validateData = new ValidateData();
            validateData.blob = blob;
            validateData.meta = meta;
            ValidateContent validateContent = new ValidateContent();
            // The content string is the fastjson serialisation of blob plus meta; the behaviour
            // log built next is serialised separately.
            validateContent.content = JSON.toJSONString(validateData);
            BisBehavLog bisBehavLog = new BisBehavLog();
            BisClientInfo clientInfo = new BisClientInfo();
            // clientVer is a fixed string, while model and OS version come from the running
            // device.
            clientInfo.setClientVer("2.3.32.1");
            clientInfo.setModel(Build.MODEL);
            clientInfo.setOs("android");
            clientInfo.setOsVer(Build.VERSION.RELEASE);
            ProtocolContent protocolContent = params.protocolContent;
            BisBehavToken behavToken = new BisBehavToken();
            // Without protocol content the token object stays empty: it gets no token, sample mode
            // or type.
            if (protocolContent != null) {
                AndroidClientConfig clientConfig = protocolContent.androidClientConfig;
                // When the client-config token is non-empty it is used; otherwise the protocol
                // token is used. The same rule picks bisToken further down.
                if (clientConfig == null || TextUtils.isEmpty(clientConfig.token)) {
                    behavToken.setToken(protocolContent.token);
                } else {
                    behavToken.setToken(protocolContent.androidClientConfig.token);
                }
                behavToken.setSampleMode(protocolContent.sampleMode);
                behavToken.setType(protocolContent.type);
            }
            BisBehavCommon behavCommon = new BisBehavCommon();
            behavCommon.setInvtp("normal");
            behavCommon.setTm("");
            behavCommon.setRetry(String.valueOf(params.retryCount));
            ArrayList<BisBehavTask> behavTasks = new ArrayList<>();
            bisBehavLog.setBehavCommon(behavCommon);
            bisBehavLog.setBehavTask(behavTasks);
            bisBehavLog.setBehavToken(behavToken);
            bisBehavLog.setClientInfo(clientInfo);
            // The behaviour log is serialised and passed through SharedUtils.base64OfText, whereas
            // the second branch passes the same kind of log through SharedUtils.base64 as raw
            // bytes.
            validateContent.behavLog = com.bumptech.glide.SharedUtils.base64OfText(JSON.toJSONString(bisBehavLog));
            // The content signature is filled from videoBytes only when signing is enabled;
            // otherwise it is left empty.
            validateContent.contentSig = ConfigManager.getInstance().signEnabled
                    ? com.bumptech.glide.SharedUtils.base64(params.videoBytes) : "";
            validateContent.behavLogSig = "";
            validateContent.bisToken = "";
            if (protocolContent != null) {
                AndroidClientConfig appConfig = protocolContent.androidClientConfig;
                if (appConfig == null || TextUtils.isEmpty(appConfig.token)) {
                    validateContent.bisToken = protocolContent.token;
                } else {
                    validateContent.bisToken = protocolContent.androidClientConfig.token;
                }
            }
            // The whole ValidateContent is serialised and encoded, and the result overwrites
            // params.deviceId, which is this branch's only output.
            params.deviceId = faceverify.FaceUploadMeta.encodeContent(JSON.toJSONString(validateContent));
        } else {
            FaceCheckParams params = (FaceCheckParams) map.get("validateParams");
            ValidateContent validateContent = new ValidateContent();
            // imageBytes is decoded with the platform default charset. When it is null, an error
            // event is recorded and parsing continues on an empty string.
            if (params.imageBytes != null) {
                validateContent.content = new String(params.imageBytes);
            } else {
                validateContent.content = "";
                RecordService.getInstance().recordEvent(4, "verifyParamsErr", "errMsg", "content is null");
            }
            FaceUploadContent parsed = JSON.parseObject(validateContent.content, FaceUploadContent.class);
            // Enrichment runs only when the parsed content has meta.collectInfo; otherwise content
            // keeps its raw text.
            if (!(parsed == null || parsed.meta == null || parsed.meta.collectInfo == null)) {
                // With collect info disabled, the extra fields are still added when the params
                // carry at least one face image. With it enabled they are always added. In both
                // cases the content is re-encoded afterwards.
                if (!ConfigManager.getInstance().collectInfoEnabled) {
                    ArrayList faceImages = params.faceImages;
                    if (faceImages != null && faceImages.size() > 0) {
                        faceverify.FaceUploadMeta.addCollectInfo(parsed.meta.collectInfo, params);
                        faceverify.FaceUploadMeta.addSession(parsed.meta, params);
                        faceverify.FaceUploadMeta.addBrightness(parsed.meta, params);
                    }
                } else {
                    faceverify.FaceUploadMeta.addCollectInfo(parsed.meta.collectInfo, params);
                    faceverify.FaceUploadMeta.addSession(parsed.meta, params);
                    faceverify.FaceUploadMeta.addBrightness(parsed.meta, params);
                }
                validateContent.content = faceverify.FaceUploadMeta.encodeContent(JSON.toJSONString(parsed));
            }
            // Unlike in the OSS branch, the content signature here is always taken from
            // videoBytes.
            validateContent.contentSig = com.bumptech.glide.SharedUtils.base64(params.videoBytes);
            BisBehavLog bisBehavLog = new BisBehavLog();
            BisClientInfo clientInfo = new BisClientInfo();
            clientInfo.setClientVer("2.3.32.1");
            clientInfo.setModel(Build.MODEL);
            clientInfo.setOs("android");
            clientInfo.setOsVer(Build.VERSION.RELEASE);
            ProtocolContent protocolContent = params.protocolContent;
            BisBehavToken behavToken = new BisBehavToken();
            if (protocolContent != null) {
                AndroidClientConfig clientConfig = protocolContent.androidClientConfig;
                if (clientConfig == null || TextUtils.isEmpty(clientConfig.token)) {
                    behavToken.setToken(protocolContent.token);
                } else {
                    behavToken.setToken(protocolContent.androidClientConfig.token);
                }
                behavToken.setSampleMode(protocolContent.sampleMode);
                behavToken.setType(protocolContent.type);
                // The device token from SgomInfoManager is attached only when protocol content
                // exists, and an empty result is stored as an empty string.
                String tokenResult = SgomInfoManager.getTokenResult(params.context);
                if (TextUtils.isEmpty(tokenResult)) {
                    tokenResult = "";
                }
                behavToken.setApdidToken(tokenResult);
            }
            BisBehavCommon behavCommon = new BisBehavCommon();
            behavCommon.setInvtp("normal");
            behavCommon.setTm("");
            behavCommon.setRetry(String.valueOf(params.retryCount));
            ArrayList<BisBehavTask> behavTasks = new ArrayList<>();
            bisBehavLog.setBehavCommon(behavCommon);
            bisBehavLog.setBehavTask(behavTasks);
            bisBehavLog.setBehavToken(behavToken);
            bisBehavLog.setClientInfo(clientInfo);
            // A digest of the serialised behaviour log is added to
            // HandlerThreadPool.result_image_frame_hash before the log itself is encoded. Any
            // exception is recorded and leaves behavLog unset, while the remaining steps still
            // run.
            try {
                StringBuilder hashBuilder = new StringBuilder();
                MessageDigest messageDigest = null;
                try {
                    messageDigest = MessageDigest.getInstance("");
                    messageDigest.update(JSON.toJSONString(bisBehavLog).getBytes());
                } catch (NoSuchAlgorithmException ignored) {
                }
                // When the algorithm lookup throws, messageDigest stays null and nothing is
                // appended, but the builder's text is still added to the hash list.
                if (messageDigest != null) {
                    byte[] digest = messageDigest.digest();
                    for (byte b : digest) {
                        hashBuilder.append(String.format("", Byte.valueOf(b)));
                    }
                }
                String lowerCase = hashBuilder.toString().toLowerCase();
                HandlerThreadPool.result_image_frame_hash.add(lowerCase);
                validateContent.behavLog = com.bumptech.glide.SharedUtils.base64(JSON.toJSONString(bisBehavLog).getBytes());
                validateContent.behavLogSig = "";
            } catch (Exception e) {
                RecordService.getInstance().recordException(e);
            }
            validateContent.bisToken = "";
            if (protocolContent != null) {
                AndroidClientConfig appConfig = protocolContent.androidClientConfig;
                if (appConfig == null || TextUtils.isEmpty(appConfig.token)) {
                    validateContent.bisToken = protocolContent.token;
                } else {
                    validateContent.bisToken = protocolContent.androidClientConfig.token;
                }
            }
            String contentJson = JSON.toJSONString(validateContent);
            com.alibaba.fastjson.JSONObject request = new com.alibaba.fastjson.JSONObject();
            request.put("", params.token);
            request.put("", contentJson);
            com.alibaba.fastjson.JSONObject externParam = new com.alibaba.fastjson.JSONObject();
            // externParam always carries meta_info from sessionId. Video and certificate fields
            // are added only when their inputs exist.
            externParam.put("meta_info", params.sessionId);
            String videoPath = params.nonce;
            // A non-empty nonce is used as the video object path, prefixed with the OSS bucket
            // name, and appKey is sent as its MD5 field.
            if (!TextUtils.isEmpty(videoPath)) {
                externParam.put("verifyVideo",
                        ConfigManager.getInstance().getOssConfig().BucketName + "/" + videoPath);
                externParam.put("verifyVideoMd5", params.appKey);
            }
            byte[] frameBytes = params.frameBytes;
            OCRInfo ocr = params.ocrInfo;
            // Certificate fields need both OCR info and frame bytes, and the frame goes out as
            // custom_data.
            if (ocr != null && frameBytes != null) {
                externParam.put("cert_name", ocr.name);
                externParam.put("cert_no", params.ocrInfo.num);
                externParam.put("cert_type", "IDCARD");
                externParam.put("identity_type", "CERT");
                externParam.put("custom_data_type", "BASE64_JPG");
                externParam.put("custom_data", com.bumptech.glide.SharedUtils.base64(frameBytes));
            }
            AndroidClientConfig appConfig = ConfigManager.getInstance().getAppConfig();
            // When the navigation config asks for the rare-character UI, the stored name and
            // number override any OCR values. They are cleared right after being read, so they
            // apply to one request only.
            if (appConfig != null && appConfig.getNavi() != null && appConfig.getNavi().isNeedRareCharUi()) {
                externParam.put("cert_name", ConfigManager.getInstance().rareCharName);
                ConfigManager.getInstance().rareCharName = "";
                externParam.put("cert_no", ConfigManager.getInstance().rareCharNo);
                ConfigManager.getInstance().rareCharNo = "";
            }
            request.put("externParam", externParam);
            // The request JSON is assigned to params.deviceId, and that same string is stored
            // under data in the payload map.
            map.put("data", params.deviceId = request.toJSONString());
        }
    }

    /**
     * Fetches the cloud location config, stores it, and logs a result code. The codes are: -1 for
     * no response, the HTTP code when it is not 200, -2 for an empty body, -3 for a decompression
     * failure, -4 for an unparseable config, 200 for success, and -100 for any throwable. The code
     * is only logged, never returned.
     */
    private void requestCloudUpdate() {
        // The payload is the type-26 task that queued this one, and its own payload is the
        // CloudUpdater.
        CloudUpdater updater = (CloudUpdater) ((BackgroundTask) payload).payload;
        updater.getClass();
        CommonUtils.logInfo("loccldreqer", "start net request, mapkey:".concat(LogConfig.getAppKey()));
        LocationPoint lastLocation = LocationCache.lastLocation;
        double latitude;
        double longitude;
        // Without a cached location the request reports 0.0 for both latitude and longitude.
        if (lastLocation != null) {
            latitude = lastLocation.latitude;
            longitude = lastLocation.longitude;
        } else {
            latitude = 0.0;
            longitude = 0.0;
        }
        String commonParameter = "";
        // These extra pairs are appended after the fixed fields of the query below, in HashMap
        // iteration order.
        HashMap params = MiscUtils.hashMapOf("imei", "");
        params.put("deviceMac", String.valueOf(0L));
        params.put("lon", String.valueOf(longitude));
        params.put("lat", String.valueOf(latitude));
        params.put("city_code", LogConfig.getCityCode());
        ContextUtils.analyzer.getServiceHost().getClass();
        PhoneProvider phoneProvider = PhoneProvider.instance;
        params.put("client_network_class", String.valueOf(phoneProvider.getNetworkType()));

        String requestString = "&update_mode=2&&module={\"" + CloudUpdater.moduleKey()
                + "\":{\"version\":\"123456\",\"csversion\":\"1004\"}}";
        // The config service is the location SDK's server of the setting (NlClient.SERVICE_URL):
        // without it the URL names no host and the request fails here.
        StringBuilder url = new StringBuilder(LoginRedirector.getString(NlClient.SERVICE_URL, "") + "aloc/updatable?dversion=12&sver=150&biz=20")
                .append(requestString);

        // The device query is encrypted with CryptoHelper, encoded by ParamEncoder, and then
        // URL-encoded. Any exception leaves commonParameter empty, and the request is still sent.
        try {
            StringBuilder query = new StringBuilder();
            query.append("model=");
            query.append(LogConfig.getModel());
            query.append("&brand=");
            query.append(LogConfig.getBrand());
            query.append("&osinfo=");
            // osVersion is filled from Build.VERSION.RELEASE only when it is blank and osInfo is
            // set. Otherwise the stored value, or an empty string if it is null, follows the
            // android prefix.
            if (LogConfig.isBlank(LogConfig.osVersion) && LogConfig.osInfo != null) {
                LogConfig.osVersion = Build.VERSION.RELEASE;
            }
            String osVersion = LogConfig.osVersion;
            query.append("android".concat(osVersion == null ? "" : osVersion));
            query.append("");
            query.append(LogConfig.getScreenInfo());
            query.append("&appName=");
            query.append(LogConfig.getAppName());
            query.append("&packageName=");
            query.append(LogConfig.getPackageName());
            query.append("");
            query.append("");
            query.append("&imsi=");
            query.append("");
            query.append("&productVerion=");
            query.append(LogConfig.getAppVersion());
            query.append("");
            query.append(LogConfig.sdkVersion);
            query.append("&utdid=");
            query.append(LogConfig.getAdiu());
            query.append("");
            query.append(LogConfig.getTid());
            query.append("");
            query.append("");
            query.append("&oaid=");
            query.append(LogConfig.getOaid());
            query.append("&networkOperator=");
            ContextUtils.analyzer.getServiceHost().getClass();
            query.append(phoneProvider.getOperatorName());
            query.append("&src=");
            query.append(LogConfig.getChannel());
            query.append("&license=");
            query.append(LogConfig.getLicense());
            query.append("&productId=");
            query.append(LogConfig.productId);
            query.append("&mapkey=");
            query.append(LogConfig.getAppKey());
            // Values are appended without URL encoding; only the encrypted result of the whole
            // query is URL-encoded.
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                query.append("&");
                query.append((String) entry.getKey());
                query.append("=");
                query.append((String) entry.getValue());
            }
            String encoded = URLEncoder.encode(
                    ParamEncoder.encodeToString(CryptoHelper.encrypt(query.toString().getBytes("UTF-8"))), "UTF-8");
            // When productId is 8, a sourcefrom marker is added after the encoded parameter.
            commonParameter = LogConfig.productId == 8 ? encoded + "&sourcefrom=loadrunner_test" : encoded;
        } catch (Exception ignored) {
        }
        String requestUrl = url.append("&commonparmeter=" + commonParameter).toString();
        int result;
        try {
            // The request asks for gzip, and the body is decompressed below before it is parsed.
            CacheEditor request = new CacheEditor();
            request.prepare();
            // The answer is read as bytes.
            request.enabled = true;
            ((HashMap) request.values).put("", "111");
            ((HashMap) request.values).put("Accept-Encoding", "gzip");
            request.entry = requestUrl;
            request.store = new byte[2];
            // A null result from loadRemote yields -1, and a non-200 status becomes the logged
            // code itself.
            ByteArrayPool response = ContextUtils.getSharedInstance().loadRemote(request);
            if (response == null) {
                result = -1;
            } else {
                result = response.code;
                if (result == 200) {
                    byte[] responseBody = response.bytes;
                    if (responseBody == null) {
                        result = -2;
                    } else {
                        byte[] unzipped;
                        try {
                            // A decompression failure is logged and turned into -3 rather than
                            // thrown.
                            unzipped = LocationUtils.decompress(responseBody);
                        } catch (Exception ex) {
                            CommonUtils.logErrorWithCauseRaw("loccldreqer", "gzip error", ex);
                            unzipped = null;
                        }
                        if (unzipped == null) {
                            result = -3;
                        } else {
                            // The body is decoded as UTF-8 and interned before
                            // CloudUpdater.parseResponse turns it into JSON; a null result means
                            // -4.
                            JSONObject parsedResponse = CloudUpdater.parseResponse(new String(unzipped, StandardCharsets.UTF_8).intern());
                            if (parsedResponse != null) {
                                ConfigHolder cloudConfig = ConfigHolder.instance;
                                ReentrantReadWriteLock lock = cloudConfig.lock;
                                // The in-memory config is swapped and saved under cacheKey while
                                // the write lock is held. Listeners are notified only after the
                                // lock is released.
                                lock.writeLock().lock();
                                try {
                                    cloudConfig.config = parsedResponse;
                                    String cacheKey = cloudConfig.cacheKey;
                                    LoginRedirector.saveString(cacheKey, parsedResponse.toString());
                                } finally {
                                    lock.writeLock().unlock();
                                }
                                // Listeners get change type 1 with the new config, and loaded is
                                // set only after that call.
                                cloudConfig.notifyChanged(1, parsedResponse);
                                cloudConfig.loaded = true;
                                // A zero or negative interval means periodic refresh is off, and
                                // it stays off. Otherwise the interval becomes the config's value,
                                // default 10800000 ms (3 hours), but never below 300000 ms (5
                                // minutes). Example: a served 60000 becomes 300000.
                                if (updater.refreshIntervalMillis > 0L) {
                                    updater.refreshIntervalMillis = Math.max(300000L, cloudConfig.getLong(10800000L, ""));
                                }
                                result = 200;
                            } else {
                                result = -4;
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Any throwable, including runtime failures while parsing or saving, ends as -100.
            CommonUtils.logThrowable("loccldreqer", th);
            result = -100;
        }
        CommonUtils.logInfo("loccldreqer", "cloud update:" + result);
    }

    @Override
    public final void run() {
        // Each case casts payload to its own expected type; the outcome of one case never affects
        // another.
        switch (taskType) {
            case 0:
                // Refresh failures are logged and swallowed, so the calling thread keeps running.
                try {
                    ((BlackListRefreshTask) ((SignalListener) payload).target).refresh();
                } catch (Throwable e) {
                    CommonUtils.logThrowable("UploadManager", e);
                }
                break;
            case 1: {
                RequestManager request = (RequestManager) payload;
                RequestManagerAccess.addToLifecycle(request);
                break;
            }
            case 2: {
                // Simulates a tap on the text field's end icon, then jumps its drawables straight
                // to their final state without the press transition.
                View button = ((TextInputLayout) payload).findViewById(com.google.android.material.R.id.text_input_end_icon);
                button.performClick();
                button.jumpDrawablesToCurrentState();
                break;
            }
            case 3: {
                // Load-more step for the fancy-number list. Only while isFlagH is false, the page
                // counter advances by one through MiscUtils.add and a refresh is posted to the UI
                // thread.
                FancyNumberActivity fancyNumberActivity = ((FancyNumberScrollListener) payload).activity;
                int state = FancyNumberActivity.DEFAULT_STATE;
                AppHelper.logInfo("loadMoreData,currPage=" + fancyNumberActivity.currPage);
                if (!fancyNumberActivity.isFlagH) {
                    fancyNumberActivity.currPage = MiscUtils.add(fancyNumberActivity.currPage, 1);
                    fancyNumberActivity.runOnUiThread(new FancyNumberRefreshTask(fancyNumberActivity, 0));
                }
                break;
            }
            case 4: {
                // The same load-more step for prop cards. Only while hasMore is false, the page
                // advances and a refresh with mode 1 is posted to the UI thread.
                PropCardActivity propCardActivity = ((PropCardScrollListener) payload).activity;
                int position = PropCardActivity.defaultPosition;
                AppHelper.logInfo("loadMoreData,currPage=" + propCardActivity.currentPage);
                if (!propCardActivity.hasMore) {
                    propCardActivity.currentPage = MiscUtils.add(propCardActivity.currentPage, 1);
                    propCardActivity.runOnUiThread(new PropCardRefreshTask(propCardActivity, 1));
                }
                break;
            }
            // Clears the verifying flag of the TeenageModeActivity that hosts the back-press
            // handler.
            case 5:
                ((TeenageModeActivity) ((BackPressHandler) payload).host).verifying = false;
                break;
            case 6: {
                // The first run creates the monitor's CacheManager under the monitor's lock, so
                // concurrent runs build it only once. The filter rules are then fetched on every
                // run.
                AppNetworkMonitor monitor = (AppNetworkMonitor) payload;
                synchronized (monitor) {
                    if (monitor.config == null) {
                        // The UploadQuotaBinding(9) object carries the start settings into the
                        // CacheManager constructor.
                        UploadQuotaBinding task = new UploadQuotaBinding(9);
                        task.thirdText = "common";
                        CrashReportConfig config = monitor.startParams;
                        task.middleView = config.appId;
                        task.uploadState = config.appKey;
                        task.prefs = config.appSecret;
                        task.uploadTrigger = config.endpoint;
                        task.firstText = config.region;
                        String channel = monitor.channel;
                        // Channel and version fall back to the start-parameter defaults when the
                        // monitor has none set.
                        task.secondText = channel == null ? config.defaultChannel : channel;
                        String version = monitor.version;
                        task.lastView = version == null ? config.defaultVersion : version;
                        task.root = monitor.context;
                        CacheManager cacheManager = monitor.config = new CacheManager(task);
                        // The disk store's entry count is taken from maxStoredBatches, and
                        // startState moves to 2 once the manager exists.
                        cacheManager.cache.diskStore.entryCount = monitor.startParams.maxStoredBatches;
                        monitor.startState.set(2);
                    }
                }
                MultiTypeHandler filter = HandlerHolder.instance;
                CrashReportConfig startParams = ((AppNetworkMonitor) payload).startParams;
                String appKey = startParams.appKey;
                String token = startParams.token;
                filter.getClass();
                DataOutputStream dataOutputStream = null;
                BufferedReader bufferedReader = null;
                HttpURLConnection connection = null;
                try {
                    // The base URL comes from the localServerURL preference, with a built-in
                    // default. The signed query built from appKey and token is POSTed to the url
                    // filter path, with 20 s connect and read timeouts.
                    connection = (HttpURLConnection) new URL(SpUtils.get(monitor.context, "localServerURL", "https://setting-emas.aliyuncs.com") + "/api/v1/rule/urlfilter").openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setUseCaches(false);
                    connection.setInstanceFollowRedirects(true);
                    connection.setConnectTimeout(20000);
                    connection.setReadTimeout(20000);
                    connection.connect();
                    dataOutputStream = new DataOutputStream(connection.getOutputStream());
                    dataOutputStream.write(MultiTypeHandler.buildSignedQuery(appKey, token).getBytes("UTF-8"));
                    dataOutputStream.flush();
                    // The whole response is read line by line and joined without separators.
                    bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                    }
                    String responseText = sb.toString();
                    // Only a response that parseConfig accepts is persisted, in the filter entry
                    // of private preferences.
                    boolean parseWhiteList = filter.parseConfig(responseText);
                    TraceLogger.flush();
                    if (parseWhiteList) {
                        SharedPreferences.Editor edit = AppNetworkMonitor.INSTANCE.context.getSharedPreferences("emas_network", Context.MODE_PRIVATE).edit();
                        edit.putString("filter", responseText);
                        edit.apply();
                    }
                } catch (MalformedURLException e) {
                    e.getMessage();
                    TraceLogger.flush();
                } catch (IOException e) {
                    e.getMessage();
                    TraceLogger.flush();
                } catch (Throwable e) {
                    e.getMessage();
                    TraceLogger.flush();
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (dataOutputStream != null) {
                        try {
                            dataOutputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                break;
            }
            case 7: {
                Object body = ((RequestPayload) payload).body;
                break;
            }
            case 8:
                ((SignalPoller) payload).poll();
                break;
            case 9: {
                // Stamps the sample with the current sensor reading's time, or with -1 when no
                // reading is available. The same reading, possibly null, is then handed to
                // CacheEditor.recordWifi.
                SignalSample sample = (SignalSample) ((SignalListener) payload).target;
                ((WifiHolder) ContextUtils.analyzer.getWifiScanner()).getClass();
                SensorInfo sensorSample = SensorListProvider.instance.getSensorInfo();
                if (sensorSample != null) {
                    sample.mac = sensorSample.time;
                } else {
                    sample.mac = -1L;
                }
                CacheEditor.getInstance().recordWifi(sensorSample);
                break;
            }
            case 10: {
                // Timeout handler for an encoder. A task that is already COMPLETED is left alone;
                // otherwise it is marked AT_FAULT under the task's lock.
                Object lock = ((EncoderTask) payload).lock;
                synchronized (lock) {
                    EncoderTask encoderTask = (EncoderTask) payload;
                    if (encoderTask.state == EncoderState.COMPLETED) {
                        return;
                    }
                    encoderTask.state = EncoderState.AT_FAULT;
                }
                // The compareAndSet on timedOut lets only one caller log the timeout event and
                // stop the encoder, even if this handler runs more than once.
                if (((EncoderTask) payload).encoder != null && ((EncoderTask) payload).timedOut.compareAndSet(false, true)) {
                    ((EncoderTask) payload).encoder.getClass();
                    RecordService.getInstance().recordEvent(4, "photinusEncoderError", "reason", "Timeout");
                    ((EncoderTask) payload).encoder.stop(null, null, null, null, null);
                }
                break;
            }
            case 11:
                // Errors from the offline map refresh are printed and swallowed.
                try {
                    ((OfflineMapController) ((ValueHolder) ((TaggedWrapper) payload).target).value).refresh();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                break;
            case 12: {
                // Rebuilds the upload registry from the task's config items and starts the first
                // batch. A task without content only records an error event.
                VerifyTask verifyTask = (VerifyTask) payload;
                if (verifyTask.content == null) {
                    RecordService.getInstance().recordEvent(2, "VerifyTask", "errMsg", "uploadOSSContentNull");
                } else {
                    // The registry is cleared before it is refilled from this task's items, and
                    // null items are skipped.
                    UploadRegistry.instance.clear();
                    CopyOnWriteArrayList items = (CopyOnWriteArrayList) verifyTask.content.items;
                    if (items != null && items.size() > 0) {
                        for (ConfigItem item : verifyTask.content.items) {
                            UploadRegistry registry = UploadRegistry.instance;
                            if (item == null) {
                                continue;
                            }
                            synchronized (registry.lock) {
                                registry.items.add(item);
                            }
                            // nextIndex ends one past the largest item index seen, unless it was
                            // already higher. Example: starting at 0, items at indices 2 and 5
                            // leave it at 6.
                            if (item.index >= registry.nextIndex.get()) {
                                registry.nextIndex.set(item.index + 1);
                            }
                        }
                    }
                    UploadRegistry registry = UploadRegistry.instance;
                    AppBindingHolder callback = new AppBindingHolder(verifyTask);
                    // The counters are reset before partitioning, so scheduling starts from an
                    // idle registry.
                    registry.pendingCount = 0;
                    registry.busy = false;
                    // sort items into chameleon-prefixed, ephemeral and normal uploads
                    for (ConfigItem item : registry.items) {
                        OSSConfig ossConfig = item.ossConfig;
                        String key = item.key;
                        if (key != null) {
                            // A key that begins with the OSS config's chameleon prefix goes to
                            // pendingList before the ephemeral check, so such an item never also
                            // lands in retryList.
                            String prefix = ossConfig.chameleonFileNamePrefix;
                            if (prefix != null && key.startsWith(prefix)) {
                                registry.pendingList.add(item);
                                continue;
                            }
                        }
                        if (item.ephemeral) {
                            registry.retryList.add(item);
                            continue;
                        }
                        registry.normalList.add(item);
                    }
                    // Scheduling starts at offset 0 with batchSize items, and the AppBindingHolder
                    // that wraps the verify task is passed as the callback.
                    registry.schedule(0, registry.batchSize, callback);
                }
                break;
            }
            case 13: {
                // Danmaku feeder: while enabled, it reposts itself every 100 ms, and each tick
                // launches at most one queued message.
                DanmakuManager danmakuManager = (DanmakuManager) payload;
                if (danmakuManager.enabled) {
                    LinkedList queue = (LinkedList) danmakuManager.queue;
                    if (!queue.isEmpty()) {
                        WeakReference weakReference = (WeakReference) danmakuManager.containerRef;
                        if (weakReference != null && weakReference.get() != null) {
                            long currentTimeMillis = System.currentTimeMillis();
                            long longestIdle = 0L;
                            int lane = -1;
                            HashMap timings = (HashMap) danmakuManager.timings;
                            // pick the lane (of two) that has been free the longest, at least 800 ms
                            for (int i = 0; i < 2; i++) {
                                TimingParams timingParams = (TimingParams) timings.get(i);
                                // A lane qualifies when it was never used or when its last launch
                                // was more than 800 ms ago, and the longest-idle lane wins.
                                // Example: at now 10000, lane 0 launched at 9500 (500 ms ago) is
                                // skipped, while lane 1 was never used and counts as
                                // Long.MAX_VALUE, so lane 1 is taken.
                                if (timingParams == null || currentTimeMillis - timingParams.durationMillis > 800L) {
                                    long idle = timingParams == null ? Long.MAX_VALUE : currentTimeMillis - timingParams.durationMillis;
                                    if (idle > longestIdle) {
                                        longestIdle = idle;
                                        lane = i;
                                    }
                                }
                            }
                            // When no lane is free, the message stays queued for the next tick.
                            if (lane != -1) {
                                TextPair pair = (TextPair) queue.poll();
                                if (pair != null) {
                                    ViewGroup viewGroup = (ViewGroup) ((WeakReference) danmakuManager.containerRef).get();
                                    Context context = viewGroup.getContext();
                                    View danmakuView = LayoutInflater.from(context).inflate(R.layout.item_danmaku, viewGroup, false);
                                    TextView contentText = (TextView) danmakuView.findViewById(R.id.tv_danmaku_content);
                                    TextView nicknameText = (TextView) danmakuView.findViewById(R.id.tv_danmaku_nickname);
                                    contentText.setText(pair.first);
                                    nicknameText.setText(pair.second);
                                    int width = viewGroup.getWidth();
                                    // Each lane sits 50 dp lower than the one before, rounded to
                                    // pixels. At density 2.0 that is (int)(100 + 0.5) = 100 px, so
                                    // lane 1 gets topMargin 100.
                                    int topMargin = ((int) ((50.0f * context.getResources().getDisplayMetrics().density) + 0.5f)) * lane;
                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.topMargin = topMargin;
                                    danmakuView.setLayoutParams(layoutParams);
                                    viewGroup.addView(danmakuView);
                                    // measure(0, 0) passes UNSPECIFIED specs, which gives the
                                    // view's natural width before layout.
                                    danmakuView.measure(0, 0);
                                    int measuredWidth = danmakuView.getMeasuredWidth();
                                    // durationMillis holds the lane's last launch time, and scale
                                    // holds the x-position where that message's tail started.
                                    TimingParams laneTiming = (TimingParams) timings.get(lane);
                                    if (laneTiming == null) {
                                        laneTiming = new TimingParams();
                                        laneTiming.durationMillis = 0L;
                                        laneTiming.scale = 0.0f;
                                        timings.put(lane, laneTiming);
                                    }
                                    float startX = (float) width;
                                    // If the lane launched within the last 8000 ms, the new
                                    // message starts at least 50 dp behind the previous tail.
                                    // Example: with width 1080, a previous tail at 1300 and a 100
                                    // px gap at density 2, startX = max(1080, 1400) = 1400.
                                    if (System.currentTimeMillis() - laneTiming.durationMillis < 8000L) {
                                        startX = Math.max(startX, laneTiming.scale
                                                + (int) ((50.0f * context.getResources().getDisplayMetrics().density) + 0.5f));
                                    }
                                    laneTiming.durationMillis = System.currentTimeMillis();
                                    laneTiming.scale = ((float) measuredWidth) + startX;
                                    danmakuView.setTranslationX(startX);
                                    danmakuView.setAlpha(0.0f);
                                    danmakuView.animate().alpha(1.0f).setDuration(200L).start();
                                    // The view fades in over 200 ms and scrolls linearly from
                                    // startX to fully past the left edge in 8000 ms.
                                    // FadeOutListener receives the view, the container and the
                                    // lane timing.
                                    ObjectAnimator scrollAnimator = ObjectAnimator.ofFloat(danmakuView, "translationX", startX, -((float) measuredWidth));
                                    scrollAnimator.setDuration(8000L);
                                    scrollAnimator.setInterpolator(new LinearInterpolator());
                                    scrollAnimator.addListener(new FadeOutListener(danmakuView, viewGroup, laneTiming));
                                    scrollAnimator.start();
                                }
                            }
                        }
                    }
                    // Reposting happens even when nothing was launched, which keeps the loop alive
                    // until enabled turns false.
                    danmakuManager.handler.postDelayed(this, 100L);
                }
                break;
            }
            case 14: {
                // A null listener is tolerated and ignored.
                KickoutListener listener = (KickoutListener) payload;
                if (listener != null) {
                    listener.onError();
                }
                break;
            }
            case 15: {
                String source = (String) payload;
                // customSource changes only for a non-blank value that differs from the current
                // one.
                if (!LogConfig.isBlank(source) && !source.equals(LogConfig.customSource)) {
                    LogConfig.customSource = source;
                }
                break;
            }
            case 16: {
                // Stops location on the main path under the request's lock. It clears requested,
                // stops the locator, re-requests with zero interval and distance, stops any
                // IodListener, and resets the callback registry to state 0.
                LocationRequest locationRequest = ((LocationService) payload).request;
                synchronized (locationRequest) {
                    locationRequest.requested = false;
                    locationRequest.locator.stop();
                    locationRequest.requestUpdates(0, 0L, 0.0f);
                    IodListener iodListener = JumpHistory.getInstance().listener;
                    if (iodListener != null) {
                        iodListener.stop();
                    }
                    CallbackRegistry.instance.setState(0);
                    CommonUtils.logInfo("locprovider", "removeFromMain:" + locationRequest.requested + ",false");
                }
                break;
            }
            case 17: {
                TimedQueue timedQueue = (TimedQueue) payload;
                ConcurrentLinkedQueue concurrentLinkedQueue = timedQueue.queue;
                if (!concurrentLinkedQueue.isEmpty()) {
                    // Due items are dispatched in queue order up to the first item whose deadline
                    // is still in the future. The scan returns there, so later items wait for the
                    // next run even if they are already due.
                    long nanoTime = System.nanoTime();
                    for (TimedItem item : (ConcurrentLinkedQueue<TimedItem>) concurrentLinkedQueue) {
                        if (item.deadlineNanos <= nanoTime) {
                            // A false result from remove() means another thread already took the
                            // item, which keeps it from being dispatched twice.
                            if (concurrentLinkedQueue.remove(item)) {
                                timedQueue.sink.dispatch(item);
                            }
                            continue;
                        }
                        return;
                    }
                }
                break;
            }
            case 18:
                ((SdkInitializer) payload).initialize();
                break;
            case 19:
                ((PermissionToastView) payload).setVisibility(View.GONE);
                break;
            case 20:
                ((TaskRecord) payload).dispatcher.taskStart((TaskRecord) payload);
                break;
            case 21:
                applyTraceSwitches();
                break;
            case 22:
                buildValidateData();
                break;
            case 23:
                ((ExecutableTask) payload).execute();
                break;
            case 24:
                ((Loader) payload).tryLoad();
                break;
            case 25:
                requestCloudUpdate();
                break;
            case 26: {
                // Queues a type-25 task that wraps this task, so requestCloudUpdate reaches the
                // CloudUpdater through this.payload, and then re-arms the periodic refresh.
                TaskExecutor.executor.execute(new BackgroundTask(25, this));
                CloudUpdater updater = (CloudUpdater) payload;
                long interval = updater.refreshIntervalMillis;
                // The interval is read right after queuing, so an interval changed by the queued
                // request may take effect only on the next run.
                if (updater.enabled && interval > 0L) {
                    // Cancelling before scheduling keeps at most one refresh pending.
                    updater.handler.cancel(updater.refreshTask);
                    updater.handler.schedule(updater.refreshTask, interval);
                }
                break;
            }
            case 27: {
                SheetSettleScheduler scheduler = (SheetSettleScheduler) payload;
                // postPending is cleared before the settle decision, which marks this posted run
                // as consumed.
                scheduler.postPending = false;
                ViewDragHelper dragHelper = BottomSheetBehaviorAccess.getViewDragHelper((BottomSheetBehavior) scheduler.owner);
                // While the drag helper is still settling, the step is posted again. Once it
                // stops, a sheet still in state 2 (STATE_SETTLING) is moved to the target state.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    scheduler.scheduleSettle(scheduler.targetState);
                } else {
                    BottomSheetBehavior behavior = (BottomSheetBehavior) scheduler.owner;
                    if (behavior.getState() == 2) {
                        BottomSheetBehaviorAccess.setStateInternal(behavior, scheduler.targetState);
                    }
                }
                break;
            }
            case 28:
                // Quits the looper of the detector's handler holder, and any throwable is ignored.
                try {
                    ((MultiTypeHandler) ((ValueHolder) ((OsdDetector) payload).target).value).holder.quitLooper();
                } catch (Throwable ignored) {
                }
                break;
            default: {
                // Any other type number is treated as a StreamTask. An IOException from process()
                // is kept in streamTask.error instead of propagating.
                StreamTask streamTask = (StreamTask) payload;
                streamTask.getClass();
                try {
                    streamTask.process();
                } catch (IOException e) {
                    IOException error = streamTask.error = e;
                    int size = streamTask.options.size;
                    error.toString();
                }
                break;
            }
        }
    }
}
