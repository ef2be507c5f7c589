/*
 * Implements many SDK callback interfaces in one class, with the int kind fixed at construction
 * choosing the behaviour of call and toString. Most of the work is message transport: each request
 * method builds an http or https URL from the message's host name, signs a form string with
 * SignUtil, posts it through PageParams.request and wraps the reply in a MessageReponse, logging
 * failures to the TLog monitor instead of throwing. Other methods write capture results into the
 * shared FaceCaptureController, read settings from ConfigManager, show a permission toast over an
 * activity, turn window insets into padding and parse a nested region JSON tree.
 */
package app.faceverify;

import holders.BackPressCallback;
import holders.ValueHolder;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.tasks.BackgroundTask;

import app.facecapture.ConfigManager;
import capture.FaceCaptureController;
import app.facecapture.FaceCaptureState;

import com.dtf.face.api.IDTUIListener;
import com.dtf.face.baseverify.R;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.ui.PermissionToastView;
import com.dtf.face.ui.ToygerPortActivity;
import com.dtf.face.verify.IOcrResultCallback;
import com.google.android.material.internal.ViewUtils;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.message.MessageInfo;
import com.taobao.tao.log.message.MessageReponse;
import com.taobao.tao.log.message.MessageSender;
import com.taobao.tao.log.message.SenderInfo;
import com.taobao.tao.log.monitor.TLogStage;

import config.SdkConfig;

import api.ApiResponseCallback;

import errors.BridgeException;

import callback.Action;
import callback.ValueCallback;
import callback.Transformer;

import listeners.AuthResponseCallback;
import listeners.AuthStateListener;
import listeners.BlackListScrollListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.pool.Resetter;

import login.LoginRedirector;

import page.PageParams;
import page.UiTheme;

import actions.ActionHub;

import region.AdvCountdownHolder;
import region.AreaItem;
import region.CityItem;
import region.RegionItem;

import org.json.JSONArray;
import org.json.JSONObject;

import helper.ActivityHelper;

import security.SignUtil;

import widget.RoundOutline;

public final class FaceVerifyBridge implements IOcrResultCallback, ApiResponseCallback, MessageSender, IDTUIListener, ValueCallback, AuthStateListener, AuthResponseCallback, ViewUtils.OnApplyWindowInsetsListener, Transformer, Resetter {
    /**
     * Selects behaviour in call and toString. Kind 22 or 24 picks a cast in call, and 21 makes
     * toString return "EmptyAction". Any other value falls to the defaults.
     */
    public final int kind;

    public FaceVerifyBridge(int kind) {
        this.kind = kind;
    }

    /**
     * Builds the instance used when kind 10 is needed.
     */
    public FaceVerifyBridge() {
        kind = 10;
        new HashMap();
    }

    /**
     * Neither argument is kept; the instance only carries kind 5.
     */
    public FaceVerifyBridge(int[] iArr, ValueAnimator valueAnimator) {
        kind = 5;
    }

    public static FaceVerifyBridge instance;
    public static volatile FaceVerifyBridge volatileInstance;

    /**
     * Creates a kind-20 instance on the first call and returns that same object on every later
     * call.
     */
    public static FaceVerifyBridge getInstance() {
        if (instance == null) {
            instance = new FaceVerifyBridge(20);
        }
        return instance;
    }

    /**
     * Builds "appId=...@android&content=...&timestamp=..." and signs it, then URL-encodes the
     * content in place and appends sign and publicKeyDigest. Returns null if signing or the
     * request throws, because the response object is created only after PageParams.request
     * returns. The dataId and userId fields are fixed literals; only serviceId and result come
     * from the message and the server.
     */
    public static MessageReponse buildSendMessage(MessageInfo info, String url) {
        MessageReponse messageReponse = null;
        String digest = info.publicKeyDigest;
        try {
            StringBuilder content = new StringBuilder();
            content.append("appId=").append(SdkConfig.config.appId).append("@android");
            content.append("&content=");
            // start and end bracket the raw content inside the builder. For example, if the prefix
            // is 30 characters and the content is 8, the span is 30 to 38, and that span is later
            // swapped for its encoded form.
            int start = content.length();
            content.append(info.content);
            int end = content.length();
            // The timestamp is read once and lives in the builder, so the signed text and the sent
            // text carry the same value.
            content.append("&timestamp=").append(System.currentTimeMillis());
            // The signature covers the unsigned query plus "&" and the key digest, so it must be
            // computed before sign and publicKeyDigest are appended. The digest is signed but sent
            // after the sign field. Content is signed as is and sent URL-encoded.
            String sign = SignUtil.sign((content.toString() + "&" + digest).getBytes());
            // This runs after signing, and replacing the span leaves the timestamp suffix in place
            // behind the encoded content.
            content.replace(start, end, urlEncode(content.substring(start, end)));
            content.append("&sign=").append(sign);
            content.append("&publicKeyDigest=").append(digest);
            String response = PageParams.request(url, content.toString());

            messageReponse = new MessageReponse();
            messageReponse.dataId = "dataId";
            messageReponse.serviceId = info.accsServiceId;
            messageReponse.userId = "userId";
            messageReponse.result = response;
        } catch (Exception e) {
            TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_SEND, "RPC SEND ERROR", e);
        }

        return messageReponse;
    }

    /**
     * Null or empty input returns "" with no encoding attempt. An encoding failure is logged and
     * also yields "", so callers cannot tell it apart from empty input.
     */
    public static String urlEncode(String text) {
        if (text == null || text.equals("")) {
            return "";
        }
        try {
            // Turns the text into bytes in the platform charset and reads them back as UTF-8, then
            // form-encodes the result as UTF-8.
            return URLEncoder.encode(new String(text.getBytes(), "UTF-8"), "UTF-8");
        } catch (Exception e) {
            TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_SEND, "RPC ERROR", "url encode error");
            return "";
        }
    }

    @Override
    public void start(BlackListScrollListener listener) {
        listener.onStart();
    }

    @Override
    public void finish(BlackListScrollListener listener) {
    }

    @Override
    public Object call(Object value) {
        switch (kind) {
            case 22:
                ValueHolder holder = (ValueHolder) value;
                ActionHub.instance.getApp();
                return holder;
            case 24:
                Action action = (Action) value;
                ActionHub.instance.getContext();
                return action;
            default:
                BackPressCallback callback = (BackPressCallback) value;
                ActionHub.instance.getApp();
                return callback;
        }
    }

    @Override
    public void accept(Object error) {
        Throwable th = (Throwable) error;
        throw new BridgeException(th != null ? th.getMessage() : null, th == null ? new NullPointerException() : th);
    }

    @Override
    public void onValue(Object value) {
    }

    @Override
    public void reset(Object object) {
        // Kind 29 is the object pools' default resetter: a released object goes back unchanged.
    }

    @Override
    public Class getFaceVerifyClazz() {
        return ToygerPortActivity.class;
    }

    @Override
    public String getBizId() {
        return ConfigManager.get().bizId;
    }

    @Override
    public OSSConfig getOSSConfig() {
        return ConfigManager.get().ossConfig;
    }

    @Override
    public void initRetriever(MediaMetadataRetriever retriever, Object source) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) source;
        retriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void init() {
        FaceCaptureController controller = FaceCaptureController.INSTANCE;
        FaceCaptureState captureState = FaceCaptureState.INIT;
        controller.state = captureState;
    }

    @Override
    public void init(MessageInfo messageInfo) {

    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        relativePadding.bottom += windowInsetsCompat.getSystemWindowInsetBottom();
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        int systemWindowInsetLeft = windowInsetsCompat.getSystemWindowInsetLeft();
        int systemWindowInsetRight = windowInsetsCompat.getSystemWindowInsetRight();
        relativePadding.start += isRtl ? systemWindowInsetRight : systemWindowInsetLeft;
        relativePadding.end += isRtl ? systemWindowInsetLeft : systemWindowInsetRight;
        ViewCompat.setPaddingRelative(view, relativePadding.start, relativePadding.top, relativePadding.end, relativePadding.bottom);
        return windowInsetsCompat;
    }

    @Override
    public boolean needUseOss() {
        return !(ConfigManager.get().ossConfig == null || !ConfigManager.get().ossConfig.useOSSAsPossible);
    }

    @Override
    public String onAlertCancelButton(String msg) {
        return msg;
    }

    @Override
    public String onAlertMessage(String msg) {
        return msg;
    }

    @Override
    public String onAlertOKButton(String msg) {
        return msg;
    }

    @Override
    public String onAlertTitle(String msg) {
        return msg;
    }

    @Override
    public boolean onIsPageScanCloseImageLeft() {
        return false;
    }

    @Override
    public int onPageScanCloseImage() {
        return 0;
    }

    @Override
    public boolean onPermissionRequest(Activity activity, List missed, String source) {
        if (activity == null || ConfigManager.isPermissionToastDisabled() || !ActivityHelper.permissionToastEnabled) {
            return false;
        }
        Context c = ConfigManager.get().getContext();
        String appName = "";
        try {
            PackageManager manager = c.getPackageManager();
            if (manager != null) {
                // The app name falls back to "" if the package manager is missing or the lookup
                // throws; the throwable is recorded and the method goes on.
                appName = manager.getApplicationLabel(manager.getApplicationInfo(c.getPackageName(), 0)).toString();
            }
        } catch (Throwable th) {
            RecordService.getInstance().recordException(th);
        }
        String customAppName = PageParams.getCustomText(activity, -1, "authPermissionAPPName");
        // A custom app name is used only if it has 1 to 10 characters. A 12-character value is
        // ignored and the label from the package manager stays.
        if (!TextUtils.isEmpty(customAppName) && customAppName.length() <= 10) {
            appName = customAppName;
        }
        StringBuilder sb = new StringBuilder();
        // Each missing permission adds its text and a "、" separator, in the fixed order audio,
        // camera, screen recording. The later sb.length() - 1 cut drops the last separator, so
        // missing camera and audio give "audio text、camera text".
        if (missed.contains("android.permission.RECORD_AUDIO")) {
            sb.append(PageParams.getCustomText(activity, R.string.dtf_permission_audio, "authPermissionAudio")).append("、");
        }
        if (missed.contains("android.permission.CAMERA")) {
            sb.append(PageParams.getCustomText(activity, R.string.dtf_permission_camera, "authPermissionCamera")).append("、");
        }
        if (missed.contains("media_projection")) {
            sb.append(PageParams.getCustomText(activity, R.string.dtf_permission_screen_record, "authPermissionScreenEvidence")).append("、");
        }

        // A non-empty custom title replaces the formatted default entirely, and the custom message
        // below works the same way. The formatted content takes the SDK name, the app name and the
        // permission list, in that order.
        String permissionTitle = PageParams.getCustomText(activity, -1, "authPermissionToastTitle");
        if (TextUtils.isEmpty(permissionTitle)) {
            permissionTitle = String.format(activity.getString(R.string.dtf_permission_title), sb.substring(0, sb.length() - 1));
        }
        String permissionContent = PageParams.getCustomText(activity, -1, "authPermissionToastMsg");
        if (TextUtils.isEmpty(permissionContent)) {
            permissionContent = String.format(activity.getString(R.string.dtf_permission_content), PageParams.getCustomText(activity, R.string.dtf_permission_sdk_name, "authPermissionSDKName"), appName, sb.substring(0, sb.length() - 1));
        }

        PermissionToastView toastView = new PermissionToastView(activity, null, 0);
        LayoutInflater.from(activity).inflate(R.layout.dtf_custom_toast, toastView);
        RelativeLayout permissionToastLayout = toastView.findViewById(R.id.rl_permission_toast);
        if (permissionToastLayout != null) {
            permissionToastLayout.setBackgroundColor(UiTheme.current.getPermissionToastBgColor(toastView.getContext(), R.color.dtf_guide_permission_toast_bg));
            // The corner radius is 12dp converted to pixels. Clipping is switched on only for a
            // positive radius, while the outline provider is set for any radius of zero or more.
            int w = LoginRedirector.dpToPx(activity, 12.0f);
            if (w >= 0) {
                permissionToastLayout.setClipToOutline(w > 0);
                permissionToastLayout.setOutlineProvider(new RoundOutline(w));
            }
        }
        TextView permissionToastTitle = toastView.findViewById(R.id.txt_title);
        TextView permissionToastContent = toastView.findViewById(R.id.txt_content);
        // Title and content are styled and filled only if the inflated layout has those ids. A
        // missing view is skipped rather than failing.
        if (permissionToastTitle != null) {
            permissionToastTitle.setTextColor(UiTheme.current.getPermissionToastTitleColor(toastView.getContext(), R.color.dtf_guide_permission_toast_title_color));
            permissionToastTitle.setText(permissionTitle);
        }
        if (permissionToastContent != null) {
            permissionToastContent.setTextColor(UiTheme.current.getPermissionToastMsgColor(toastView.getContext(), R.color.dtf_guide_permission_toast_msg_color));
            permissionToastContent.setText(permissionContent);
        }
        // The toast spans the full width at its own height, laid over the existing content.
        activity.getWindow().addContentView(toastView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The task is tied to the toast view and runs after ActivityHelper.toastDuration
        // milliseconds.
        toastView.postDelayed(new BackgroundTask(19, toastView), ActivityHelper.toastDuration);
        RecordService.getInstance().recordEvent(2, "showPermission", "title", permissionTitle, "msg", permissionContent);
        return true;
    }

    @Override
    public MessageReponse pullMsg(MessageInfo messageInfo) {
        MessageReponse messageReponse = null;
        String host = messageInfo.hostName;
        if (host == null) {
            return null;
        }
        String url = SdkConfig.config.useHttp.booleanValue() ? "http://" + host + "/rest/remote/packet/pull" : "https://" + host + "/rest/remote/packet/pull";
        String token = messageInfo.deviceId;
        String appKey = messageInfo.appKey;

        try {
            String prefix = "appId=" + SdkConfig.config.appId + "@android" + "&appKey=" + appKey + "&deviceId=";
            long timestamp = System.currentTimeMillis();
            // The signature covers the raw device id; the request carries it URL-encoded.
            String sign = SignUtil.sign((prefix + token + "&timestamp=" + timestamp + "&" + messageInfo.publicKeyDigest).getBytes());
            String response = PageParams.request(url, prefix + urlEncode(token) + "&timestamp=" + timestamp + "&sign=" + sign);

            messageReponse = new MessageReponse();
            messageReponse.dataId = "dataId";
            messageReponse.serviceId = messageInfo.accsServiceId;
            messageReponse.userId = "userId";
            messageReponse.result = response;
        } catch (Exception e) {
            TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_SEND, "RPC PULL ERROR", e);
        }

        return messageReponse;
    }

    @Override
    public MessageReponse sendMsg(MessageInfo messageInfo) {
        MessageReponse messageReponse = null;
        String host = messageInfo.hostName;
        if (host != null) {
            String val = SdkConfig.config.useHttp.booleanValue() ? "http://" + host + "/rest/remote/packet/post" : "https://" + host + "/rest/remote/packet/post";
            messageReponse = buildSendMessage(messageInfo, val);
        } else {
            TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_SEND, "HOST NULL", "host name is null");
        }
        return messageReponse;
    }

    @Override
    public void sendResAndExit(String msg) {
        FaceCaptureController.exitWithResult(msg, "");
    }

    @Override
    public MessageReponse sendStartUp(MessageInfo messageInfo) {
        MessageReponse messageReponse = null;
        String host = messageInfo.hostName;
        if (host != null) {
            String url = SdkConfig.config.useHttp.booleanValue() ? "http://" + host + "/rest/remote/packet/post/startup" : "https://" + host + "/rest/remote/packet/post/startup";
            messageReponse = buildSendMessage(messageInfo, url);
        } else {
            TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_SEND, "HOST NULL", "host name is null");
        }
        return messageReponse;
    }

    @Override
    public void sendUpdateNick(MessageInfo messageInfo) {
        String host = messageInfo.hostName;
        if (host == null) {
            TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_SEND, "HOST NULL", "host name is null");
            return;
        }

        String url = SdkConfig.config.useHttp.booleanValue() ? "http://" + host + "/rest/remote/packet/updateNick" : "https://" + host + "/rest/remote/packet/updateNick";
        String token = messageInfo.deviceId;
        String appKey = messageInfo.appKey;
        String digest = messageInfo.publicKeyDigest;
        String nick = messageInfo.userNick;
        try {
            // The appId field here is filled from messageInfo.appKey.
            String prefix = "appId=" + appKey + "@android" + "&deviceId=";
            long timestamp = System.currentTimeMillis();
            // The signature covers the raw values; the request carries them URL-encoded.
            String sign = SignUtil.sign((prefix + token + "&nick=" + (TextUtils.isEmpty(nick) ? "" : nick) + "&timestamp=" + timestamp + "&" + digest).getBytes());
            PageParams.request(url, prefix + urlEncode(token) + "&nick=" + (!TextUtils.isEmpty(nick) ? urlEncode(nick) : "") + "&timestamp=" + timestamp + "&sign=" + sign + "&publicKeyDigest=" + digest);
        } catch (Exception e) {
            TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_SEND, "RPC UPDATE NICK ERROR", e);
        }
    }

    @Override
    public SenderInfo getSenderInfo() {
        // Marks this sender as the "rpc" transport. Every other SenderInfo field keeps its
        // default.
        SenderInfo info = new SenderInfo();
        info.type = "rpc";
        return info;
    }

    @Override
    public IDTUIListener getUiCustomListener() {
        return ConfigManager.get().uiCustomListener;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 21:
                return "EmptyAction";
            default:
        }
        return super.toString();
    }

    @Override
    public void updateBackBitmap(byte[] bitmap) {
        FaceCaptureController.INSTANCE.captureData.backBitmap = bitmap;
    }

    @Override
    public void updateFrontBitmap(byte[] bitmap) {
        FaceCaptureController.INSTANCE.captureData.frontBitmap = bitmap;
    }

    @Override
    public void updateOcrInfo(String name, String num) {
        // A new OCRInfo is made on each call, so an earlier name and number are dropped rather
        // than merged.
        OCRInfo ocrInfo = new OCRInfo();
        ocrInfo.name = name;
        ocrInfo.num = num;
        FaceCaptureController.INSTANCE.captureData.ocrInfo = ocrInfo;
    }

    /**
     * Turns a JSON array of countries into holders, each with a city list, and each city with an
     * area list. Lists are always created, even when the JSON has no cityList or areaList. Missing
     * code or name fields become "" through optString. Order follows the JSON arrays.
     */
    public ArrayList<AdvCountdownHolder> parseRegions(JSONArray regions) {
        ArrayList<AdvCountdownHolder> countryItems = new ArrayList<>();

        int size = regions.length();
        for (int i = 0; i < size; i++) {
            AdvCountdownHolder countryItem = new AdvCountdownHolder();
            JSONObject countryJo = regions.optJSONObject(i);
            countryItem.code = countryJo.optString("code");
            countryItem.name = countryJo.optString("name");

            JSONArray cityJa = countryJo.optJSONArray("cityList");
            countryItem.cityList = new ArrayList<>();
            // A missing or empty cityList leaves the country with an empty list. For example,
            // {"code":"X","name":"Y"} yields one holder whose city list has size 0.
            if (cityJa != null && cityJa.length() != 0) {
                int sizecity = cityJa.length();
                for (int j = 0; j < sizecity; j++) {
                    CityItem cityItem = new CityItem();
                    JSONObject cityJo = cityJa.optJSONObject(j);
                    cityItem.code = cityJo.optString("code");
                    cityItem.name = cityJo.optString("name");
                    cityItem.areaList = new ArrayList<>();
                    if (countryItem.cityList == null) {
                        countryItem.cityList = new ArrayList<>();
                    }
                    // The city is added before its areas are parsed, and areas are then appended
                    // through the same object, so the finished list holds them.
                    countryItem.cityList.add(cityItem);

                    JSONArray areaJa = cityJo.optJSONArray("areaList");
                    // Areas are built as AreaItem but stored as RegionItem, matching the areaList
                    // element type.
                    if (areaJa != null && areaJa.length() != 0) {
                        int sizearea = areaJa.length();
                        for (int k = 0; k < sizearea; k++) {
                            RegionItem areaItem = new AreaItem();
                            JSONObject areaJo = areaJa.optJSONObject(k);
                            areaItem.code = areaJo.optString("code");
                            areaItem.name = areaJo.optString("name");
                            if (cityItem.areaList == null) {
                                cityItem.areaList = new ArrayList<>();
                            }
                            cityItem.areaList.add(areaItem);
                        }
                    }
                }
            }
            countryItems.add(countryItem);
        }
        return countryItems;
    }

}
