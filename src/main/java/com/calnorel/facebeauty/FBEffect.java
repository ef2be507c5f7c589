/*
 * Wraps the HTNative engine in one process-wide object: callers authorize first, then create a
 * renderer for their input kind (bitmap, byte buffer, image, texture or OES texture), pass frames
 * through the matching process method, and release that renderer. Every authorization path writes
 * into one shared InitInfo, which getAuthResult reads back later. The application context saved
 * during authorization is reused by each local-path getter. Remote folder URLs are built by
 * appending a folder name to the static FBConfig.resourceUrl, which online authorization fills in
 * only while it is still empty. Effect setters such as setBeauty or setStyle pass their arguments
 * to HTNative unchanged.
 */
package com.calnorel.facebeauty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.calnorel.facebeauty.common.FBResource;
import com.calnorel.facebeauty.egl.FBEGLPBuffer;
import com.calnorel.facebeauty.library.HTNative;
import com.calnorel.facebeauty.model.FBAIEnum;
import com.calnorel.facebeauty.model.FBFaceDetectionReport;
import com.calnorel.facebeauty.model.FBFormatEnum;
import com.calnorel.facebeauty.model.FBHandDetectionReport;
import com.calnorel.facebeauty.model.FBPoseDetectionReport;
import com.calnorel.facebeauty.model.FBPrompt;
import com.calnorel.facebeauty.model.FBRotationEnum;
import com.calnorel.facebeauty.model.InitInfo;
import com.calnorel.facebeauty.net.AuthResult;
import com.calnorel.facebeauty.net.AuthResultData;
import com.calnorel.facebeauty.net.FBNet;
import com.calnorel.facebeauty.net.SNAuthResult;
import com.calnorel.facebeauty.net.SNAuthResultData;
import com.calnorel.facebeauty.utils.FBBitmapUtil;
import com.calnorel.facebeauty.utils.FBSNUtil;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

@Keep
public class FBEffect {
    /**
     * Volatile, so the double-checked locking in shareInstance hands other threads a fully
     * constructed object rather than a partly built one.
     */
    @SuppressLint("StaticFieldLeak")
    private volatile static FBEffect instance;
    private final String TAG = "FBEffectLog";
    @SuppressLint("StaticFieldLeak")
    private Context applicationContext;
    /**
     * Passed to FBNet.auth and read inside the authOnline callbacks, where "sn" switches to
     * device-number authorization keyed by the Android ID. The callbacks read the field when they
     * run, not when auth is called, so a change made in between still applies.
     */
    private String networkNode = "cn";
    private boolean initBitmapRenderer = false;
    /**
     * One mutable result for all authorization paths: each call overwrites its code, and sometimes
     * its toast. authOffline and initFaceBeauty return this same object, so a later authorization
     * changes what an earlier caller is holding.
     */
    private final InitInfo initInfo = new InitInfo();
    /**
     * Offscreen EGL surface, built only when the calling thread has no current EGL context. Both
     * the buffer and the image release methods destroy it and set it to null; the next init call
     * rebuilds it.
     */
    private FBEGLPBuffer HTEGLPBuffer = new FBEGLPBuffer();

    private FBEffect() {}

    /**
     * The first unsynchronized check keeps later calls lock-free. The second check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    @Keep
    public static FBEffect shareInstance() {
        if (instance == null) {
            synchronized (FBEffect.class) {
                if (instance == null) {
                    instance = new FBEffect();
                }
            }
        }
        return instance;
    }

    /**
     * Copies bundled resources first, because the native call is given FBConfig's resource path.
     * The native return value becomes the code directly; unlike the license form of
     * initFaceBeauty, no AI processors are loaded.
     */
    @Keep
    public InitInfo authOffline(@NonNull Context context, @NonNull String license) {
        applicationContext = context.getApplicationContext();
        FBResource.copyAll(applicationContext);
        this.initInfo.setToast(FBPrompt.NativeToast);        //提示信息
        initInfo.setCode(HTNative.authorizeSDK(license, applicationContext, FBConfig.getResourcePath(applicationContext)));   //授权码
        return initInfo;
    }

    /**
     * Authorizes through FBNet and reports through callback. A network failure falls back to
     * native authorization with a null license. A listed HTTP error stores a fixed code without
     * calling native code. A 200 response supplies the license parsed from the JSON body.
     */
    @Keep
    public void authOnline(@NonNull Context context, @NonNull String appKey, @NonNull InitCallback callback) {
        applicationContext = context.getApplicationContext();
        applicationContext.getResources().getDisplayMetrics();
        // Resources are copied before the request so that whichever branch runs later finds them
        // at FBConfig's resource path.
        FBResource.copyAll(applicationContext);
        final FBNet HTNet = FBNet.getInstance();
        HTNet.auth(appKey, networkNode, new FBNet.HTNetCallback() {
            @Override
            public void failure() {
                // With node "sn" the fallback authorizes by device number using the Android ID
                // from FBSNUtil; any other node uses the plain license call.
                if ("sn".equals(networkNode)) {
                    initInfo.setCode(HTNative.authorizeSDKByDeviceNum(null, applicationContext, FBConfig.getResourcePath(applicationContext), FBSNUtil.getAndroidId(applicationContext)));
                } else {
                    initInfo.setCode(HTNative.authorizeSDK(null, applicationContext, FBConfig.getResourcePath(applicationContext)));   //授权码
                }
                // 1、2、3 表示授权成功
                if (initInfo.getCode() == 1 || initInfo.getCode() == 2 || initInfo.getCode() == 3) {
                    callback.onInitSuccess();
                } else {
                    callback.onInitFailure();
                }
            }

            @Override
            public void success(int code, String result) {
                // Statuses 401 to 406 each store a fixed negative code and skip native
                // authorization. For example, a 403 stores -2, which then reaches onInitFailure
                // below because -2 is not 1, 2 or 3.
                if (code != 200) {
                    switch (code) {
                        case 401:
                            initInfo.setCode(-1);
                            break;
                        case 402:
                            initInfo.setCode(-4);
                            break;
                        case 403:
                            initInfo.setCode(-2);
                            break;
                        case 404:
                            initInfo.setCode(-8);
                            break;
                        case 405:
                            initInfo.setCode(-3);
                            break;
                        case 406:
                            initInfo.setCode(-7);
                            break;
                        // Any other non-200 status, such as 500, is handled like a network
                        // failure. The break inside the if stops the sn branch from also running
                        // the plain authorizeSDK call that follows.
                        default:
                            if ("sn".equals(networkNode)) {
                                initInfo.setCode(HTNative.authorizeSDKByDeviceNum(null, applicationContext, FBConfig.getResourcePath(applicationContext), FBSNUtil.getAndroidId(applicationContext)));
                                break;
                            }
                            initInfo.setCode(HTNative.authorizeSDK(null, applicationContext, FBConfig.getResourcePath(applicationContext)));
                    }
                } else {
                    String license;
                    if ("sn".equals(networkNode)) {
                        // The sn response sets no toast, so initInfo keeps whatever prompt an
                        // earlier call left there.
                        SNAuthResult authResult = new Gson().fromJson(result, SNAuthResult.class);
                        SNAuthResultData data = authResult.getData();
                        license = data.getLicense();
                        // The server URL is used only while resourceUrl is empty, so a URL set
                        // earlier through setResourceUrl wins over the one returned here.
                        if (FBConfig.resourceUrl.isEmpty()) {
                            FBConfig.resourceUrl = data.getUrl();
                        }
                        initInfo.setCode(HTNative.authorizeSDKByDeviceNum(license, applicationContext, FBConfig.getResourcePath(applicationContext), FBSNUtil.getAndroidId(applicationContext)));
                    } else {
                        AuthResult authResult = new Gson().fromJson(result, AuthResult.class);
                        AuthResultData data = authResult.getData();
                        license = data.getLicense();
                        initInfo.setToast(data.getPrompt());
                        if (FBConfig.resourceUrl.isEmpty()) {
                            FBConfig.resourceUrl = data.getUrl();
                        }
                        initInfo.setCode(HTNative.authorizeSDK(license, applicationContext, FBConfig.getResourcePath(applicationContext)));
                    }
                }
                // One success test for every branch above. For example, a fallback returning 2
                // calls onInitSuccess, while the -8 stored for a 404 calls onInitFailure.
                if (initInfo.getCode() == 1 || initInfo.getCode() == 2 || initInfo.getCode() == 3) {
                    callback.onInitSuccess();
                } else {
                    callback.onInitFailure();
                }
            }
        });
    }

    /**
     * Same offline authorization as authOffline, followed by loading the face and hair AI
     * processors. Both processors are loaded even when authorization itself has failed.
     */
    @Keep
    public InitInfo initFaceBeauty(@NonNull Context context, @NonNull String license) {
        applicationContext = context.getApplicationContext();
        FBResource.copyAll(applicationContext);
        this.initInfo.setToast(FBPrompt.NativeToast);        //提示信息
        int authCode = HTNative.authorizeSDK(license, applicationContext, FBConfig.getResourcePath(applicationContext));   //授权码
        //加载AI模型，失败时为 -6
        int code = loadAIProcessor(FBAIEnum.AINeonFace.getValue()) && loadAIProcessor(FBAIEnum.AINeonHair.getValue()) ? authCode : -6;
        // Trace: authCode 1 with both loads succeeding stores 1. If the face load fails, && skips
        // the hair load and -6 is stored whatever authCode was.
        initInfo.setCode(code);
        return initInfo;
    }

    /**
     * In each callback branch shown, exactly one of these two methods runs, and only after
     * initInfo is updated, so getAuthResult called inside the callback sees the new code.
     */
    @Keep
    public interface InitCallback {
        void onInitSuccess();

        void onInitFailure();
    }

    @Keep
    public void setAuthNetworkNode(@NonNull String node) {
        networkNode = node;
    }

    /**
     * Online variant that also loads the face and hair processors, but only in the 200 branch; the
     * failure and error branches store the authorization code alone. Here networkNode is only
     * passed to FBNet: every branch uses authorizeSDK and never the device-number call.
     */
    @Keep
    public void initFaceBeauty(@NonNull Context context, @NonNull String appKey, @NonNull InitCallback callback) {
        applicationContext = context.getApplicationContext();
        applicationContext.getResources().getDisplayMetrics();
        FBResource.copyAll(applicationContext);
        final FBNet HTNet = FBNet.getInstance();
        HTNet.auth(appKey, networkNode, new FBNet.HTNetCallback() {
            @Override
            public void failure() {
                initInfo.setCode(HTNative.authorizeSDK(null, applicationContext, FBConfig.getResourcePath(applicationContext)));   //授权码
                // 1、2、3 表示授权成功
                if (initInfo.getCode() == 1 || initInfo.getCode() == 2 || initInfo.getCode() == 3) {
                    callback.onInitSuccess();
                } else {
                    callback.onInitFailure();
                }
            }

            @Override
            public void success(int code, String result) {
                if (code != 200) {
                    switch (code) {
                        case 401:
                            initInfo.setCode(-1);
                            break;
                        case 402:
                            initInfo.setCode(-4);
                            break;
                        case 403:
                            initInfo.setCode(-2);
                            break;
                        case 404:
                            initInfo.setCode(-8);
                            break;
                        case 405:
                            initInfo.setCode(-3);
                            break;
                        case 406:
                            initInfo.setCode(-7);
                            break;
                        default:
                            // An unlisted status falls back to native authorization with a null
                            // license, as in failure above, without loading AI processors.
                            initInfo.setCode(HTNative.authorizeSDK(null, applicationContext, FBConfig.getResourcePath(applicationContext)));
                    }
                } else {
                    AuthResult authResult = new Gson().fromJson(result, AuthResult.class);
                    AuthResultData data = authResult.getData();
                    initInfo.setToast(data.getPrompt());
                    if (FBConfig.resourceUrl.isEmpty()) {
                        FBConfig.resourceUrl = data.getUrl();
                    }
                    int authCode = HTNative.authorizeSDK(data.getLicense(), applicationContext, FBConfig.getResourcePath(applicationContext));
                    //加载AI模型，失败时为 -6
                    int resultCode = loadAIProcessor(FBAIEnum.AINeonFace.getValue()) && loadAIProcessor(FBAIEnum.AINeonHair.getValue()) ? authCode : -6;
                    // For example, a license giving 3 with both processors loaded stores 3 and
                    // calls onInitSuccess; a failed hair load stores -6 and calls onInitFailure.
                    initInfo.setCode(resultCode);
                }
                if (initInfo.getCode() == 1 || initInfo.getCode() == 2 || initInfo.getCode() == 3) {
                    callback.onInitSuccess();
                } else {
                    callback.onInitFailure();
                }
            }
        });
    }

    @Keep
    public String getAISegEffectPath() {
        return FBConfig.getAISegEffectPath(applicationContext);
    }

    /**
     * Plain string concatenation: a base of "r/" gives "r/aiseg_effect/", but a base without a
     * trailing slash gets none added. A null resourceUrl would be written as the text "null" by
     * String.format.
     */
    @Keep
    public String getAISegEffectUrl() {
        return String.format("%saiseg_effect/", FBConfig.resourceUrl);
    }

    /**
     * Type codes 0 to 4 pick the sticker, mask, gift, watermark and avatar folders under the local
     * resource path. Any other type returns the remote resourceUrl instead of a local path.
     */
    @Keep
    public String getARItemPathBy(int type) {
        switch (type) {
            case 0:
                return FBConfig.getStickerPath(applicationContext);
            case 1:
                return FBConfig.getMaskPath(applicationContext);
            case 2:
                return FBConfig.getGiftPath(applicationContext);
            case 3:
                return FBConfig.getWatermarkPath(applicationContext);
            case 4:
                return FBConfig.getAvatarPath(applicationContext);
            default:
                return FBConfig.resourceUrl;
        }
    }

    /**
     * Uses the same type codes as getARItemPathBy, but type 4 maps to the remote 3d_effect folder
     * while locally it is the avatar path. Unknown types return the bare resourceUrl.
     */
    @Keep
    public String getARItemUrlBy(int type) {
        switch (type) {
            case 0:
                return String.format("%ssticker/", FBConfig.resourceUrl);
            case 1:
                return String.format("%smask/", FBConfig.resourceUrl);
            case 2:
                return String.format("%sgift/", FBConfig.resourceUrl);
            case 3:
                return String.format("%swatermark/", FBConfig.resourceUrl);
            case 4:
                return String.format("%s3d_effect/", FBConfig.resourceUrl);
            default:
                return FBConfig.resourceUrl;
        }
    }

    @Keep
    public int getAuthResult() {
        return initInfo.getCode();
    }

    @Keep
    public String getChromaKeyingPath() {
        return FBConfig.getChromaKeyingPath(applicationContext);
    }

    @Keep
    public String getChromaKeyingUrl() {
        return String.format("%sgsseg_effect/", FBConfig.resourceUrl);
    }

    /**
     * Null until an authorization method has stored the application context.
     */
    public Context getContext() {
        return applicationContext;
    }

    @Keep
    public String getFilterPath() {
        return FBConfig.getFilterPath(applicationContext);
    }

    @Keep
    public String getFilterUrl() {
        return String.format("%sfilter/", FBConfig.resourceUrl);
    }

    @Keep
    public String getGestureEffectPath() {
        return FBConfig.getGestureEffectPath(applicationContext);
    }

    @Keep
    public String getGestureEffectUrl() {
        return String.format("%sgesture_effect/", FBConfig.resourceUrl);
    }

    public String getMakeupPath() {
        return FBConfig.getMakeupPath(applicationContext);
    }

    /**
     * Codes 0 to 6 append a subfolder to the local makeup path with no trailing slash, unlike
     * getMakeupUrl(type). Any other code returns an empty string, not null.
     */
    public String getMakeupPath(final int type) {
        String assetPath = "";
        switch (type) {
            case 0:
                assetPath = FBConfig.getMakeupPath(applicationContext) + "/lipstick";
                break;
            case 1:
                assetPath = FBConfig.getMakeupPath(applicationContext) + "/eyebrow";
                break;
            case 2:
                assetPath = FBConfig.getMakeupPath(applicationContext) + "/blush";
                break;
            case 3:
                assetPath = FBConfig.getMakeupPath(applicationContext) + "/eyeshadow";
                break;
            case 4:
                assetPath = FBConfig.getMakeupPath(applicationContext) + "/eyeline";
                break;
            case 5:
                assetPath = FBConfig.getMakeupPath(applicationContext) + "/eyelash";
                break;
            case 6:
                assetPath = FBConfig.getMakeupPath(applicationContext) + "/pupils";
                break;
            default:
                break;
        }
        return assetPath;
    }

    public String getMakeupUrl() {
        return String.format("%smakeup/", FBConfig.resourceUrl);
    }

    /**
     * Same 0 to 6 codes as getMakeupPath(type), producing remote folders with a trailing slash.
     * For example, type 3 with base "r/" gives "r/makeup/eyeshadow/"; unknown codes give "".
     */
    public String getMakeupUrl(final int type) {
        String onlinePath = "";
        switch (type) {
            case 0:
                onlinePath = String.format("%smakeup/lipstick/", FBConfig.resourceUrl);
                break;
            case 1:
                onlinePath = String.format("%smakeup/eyebrow/", FBConfig.resourceUrl);
                break;
            case 2:
                onlinePath = String.format("%smakeup/blush/", FBConfig.resourceUrl);
                break;
            case 3:
                onlinePath = String.format("%smakeup/eyeshadow/", FBConfig.resourceUrl);
                break;
            case 4:
                onlinePath = String.format("%smakeup/eyeline/", FBConfig.resourceUrl);
                break;
            case 5:
                onlinePath = String.format("%smakeup/eyelash/", FBConfig.resourceUrl);
                break;
            case 6:
                onlinePath = String.format("%smakeup/pupils/", FBConfig.resourceUrl);
                break;
            default:
                break;
        }
        return onlinePath;
    }

    @Keep
    public String getResourceUrl() {
        return FBConfig.resourceUrl;
    }

    @Keep
    public String getStylePath() {
        return FBConfig.getStylePath(applicationContext);
    }

    @Keep
    public String getStyleUrl() {
        return String.format("%sstyle/", FBConfig.resourceUrl);
    }

    @Keep
    public String getVersion() {
        return HTNative.getVersion();
    }

    @Keep
    public String getVersionCode() {
        return HTNative.getVersionCode();
    }

    /**
     * Creates the same native image renderer as initImageRenderer, which is why
     * releaseBitmapRenderer simply calls releaseImageRenderer. When the thread has no current EGL
     * context, an offscreen pbuffer of the frame size is set up first.
     */
    @Keep
    public boolean initBitmapRenderer(FBFormatEnum format, int width, int height, FBRotationEnum rotation, boolean isMirror, int fps) {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        if (egl.eglGetCurrentContext() == EGL10.EGL_NO_CONTEXT) {
            // The release methods null the buffer, so it is rebuilt here on the next init. If the
            // thread already has a context, that context is used and no pbuffer is made.
            if (HTEGLPBuffer == null) {
                HTEGLPBuffer = new FBEGLPBuffer();
            }
            HTEGLPBuffer.initEGL(width, height);
        }
        return HTNative.initImageRenderer(format.getValue(), width, height, rotation.getValue(), isMirror, fps);
    }

    /**
     * Byte-buffer counterpart of initImageRenderer, with the same EGL fallback; pair it with
     * processBuffer and releaseBufferRenderer.
     */
    @Keep
    public boolean initBufferRenderer(FBFormatEnum format, int width, int height, FBRotationEnum rotation, boolean isMirror, int fps) {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        if (egl.eglGetCurrentContext() == EGL10.EGL_NO_CONTEXT) {
            if (HTEGLPBuffer == null) {
                HTEGLPBuffer = new FBEGLPBuffer();
            }
            HTEGLPBuffer.initEGL(width, height);
        }
        return HTNative.initBufferRenderer(format.getValue(), width, height, rotation.getValue(), isMirror, fps);
    }

    /**
     * Pair with processImage or processBitmap, and with releaseImageRenderer or
     * releaseBitmapRenderer.
     */
    @Keep
    public boolean initImageRenderer(FBFormatEnum format, int width, int height, FBRotationEnum rotation, boolean isMirror, int fps) {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        if (egl.eglGetCurrentContext() == EGL10.EGL_NO_CONTEXT) {
            if (HTEGLPBuffer == null) {
                HTEGLPBuffer = new FBEGLPBuffer();
            }
            HTEGLPBuffer.initEGL(width, height);
        }
        return HTNative.initImageRenderer(format.getValue(), width, height, rotation.getValue(), isMirror, fps);
    }

    /**
     * Creates no pbuffer. Texture renderers take texture ids, which exist only within a GL context
     * the caller already has.
     */
    @Keep
    public boolean initTextureOESRenderer(int width, int height, FBRotationEnum rotation, boolean isMirror, int fps) {
        return HTNative.initTextureOESRenderer(width, height, rotation.getValue(), isMirror, fps);
    }

    @Keep
    public boolean initTextureRenderer(int width, int height, FBRotationEnum rotation, boolean isMirror, int fps) {
        return HTNative.initTextureRenderer(width, height, rotation.getValue(), isMirror, fps);
    }

    @Keep
    public int isFullBody() {
        return HTNative.isFullBody();
    }

    @Keep
    public int isTracking() {
        return HTNative.isTracking();
    }

    /**
     * initFaceBeauty keeps its authorization code only when this returns true for both the face
     * and the hair processor.
     */
    @Keep
    public boolean loadAIProcessor(int type) {
        return HTNative.loadAIProcessor(type);
    }

    /**
     * Converts the bitmap to an RGBA byte array, lets the native image renderer rewrite that array
     * in place, then builds the result from the source's width and height. The renderer set up by
     * initBitmapRenderer must therefore use the same dimensions for the bytes to line up.
     */
    @Keep
    public Bitmap processBitmap(Bitmap src) {
        byte[] buffer = FBBitmapUtil.bitmapToRgba(src);
        processImage(buffer);
        return FBBitmapUtil.bitmapFromRgba(src.getWidth(), src.getHeight(), buffer);
    }

    @Keep
    public void processBuffer(byte[] src) {
        HTNative.processBuffer(src);
    }

    @Keep
    public void processImage(byte[] src) {
        HTNative.processImage(src);
    }

    @Keep
    public int processTexture(int src) {
        return HTNative.processTexture(src);
    }

    @Keep
    public int processTextureOES(int src) {
        return HTNative.processTextureOES(src);
    }

    @Keep
    public void releaseBitmapRenderer() {
        releaseImageRenderer();
    }

    @Keep
    public void releaseBufferRenderer() {
        HTNative.releaseBufferRenderer();
        if (HTEGLPBuffer != null) {
            HTEGLPBuffer.destroy();
            HTEGLPBuffer = null;
        }
    }

    @Keep
    public void releaseImageRenderer() {
        HTNative.releaseImageRenderer();
        if (HTEGLPBuffer != null) {
            HTEGLPBuffer.destroy();
            HTEGLPBuffer = null;
        }
    }

    @Keep
    public void releaseTextureOESRenderer() {
        HTNative.releaseTextureOESRenderer();
    }

    @Keep
    public void releaseTextureRenderer() {
        HTNative.releaseTextureRenderer();
    }

    public void removeAIProcessor(int type) {
        HTNative.removeAIProcessor(type);
    }

    @Keep
    public void setAISegEffect(String path) {
        HTNative.setPortraitMattingEffect(path);
    }

    @Keep
    public void setARItem(int index, String path) {
        HTNative.setARItem(index, path);
    }

    @Keep
    public void setBeauty(int type, int level) {
        HTNative.setBeauty(type, level);
    }

    public void setBodyBeauty(int index, int value) {
        HTNative.setBodyBeauty(index, value);
    }

    @Keep
    public void setBodyDetectUseGPUEnable(boolean enable) {
        HTNative.setBodyDetectUseGPUEnable(enable);
    }

    @Keep
    public void setChromaKeyingCurtain(String path) {
        HTNative.setChromaKeyingCurtain(path);
    }

    @Keep
    public void setChromaKeyingParams(int type, int level) {
        HTNative.setChromaKeyingParams(type, level);
    }

    @Keep
    public void setChromaKeyingScene(String path) {
        HTNative.setChromaKeyingScene(path);
    }

    @Keep
    public void setExtremeLimitEnable(boolean enable) {
        HTNative.setExtremeLimitEnable(enable);
    }

    @Keep
    public void setFaceDetectionCPUPowersaveEnable(boolean enabled) {
        HTNative.setFaceDetecionCPUPowersaveEnable(enabled);
    }

    @Keep
    public void setFaceDetectionDistanceLevel(int level) {
        HTNative.setFaceDetectionDistanceLevel(level);
    }

    @Keep
    public void setFaceDetectorType(int type) {
        HTNative.setFaceDetectorType(type);
    }

    @Keep
    public void setFilter(int index, String path) {
        HTNative.setFilter(index, path, 50);
    }

    @Keep
    public void setFilter(int index, String path, int value) {
        HTNative.setFilter(index, path, value);
    }

    @Keep
    public void setGestureEffect(String path) {
        HTNative.setGestureEffect(path);
    }

    @Keep
    public void setHairMattingUseGPUEnable(boolean enable) {
        HTNative.setHairMattingUseGPUEnable(enable);
    }

    @Keep
    public void setHairStyling(int index, int value) {
        HTNative.setHairStyling(index, value);
    }

    @Keep
    public void setHandDetectUseGPUEnable(boolean enable) {
        HTNative.setHandDetectUseGPUEnable(enable);
    }

    public void setMakeup(int type, String path, String params) {
        // params is handed to native code as a raw string; nothing is parsed on the Java side.
        HTNative.setMakeup(type, path, params);
    }

    @Keep
    public void setPerformancePriorityEnable(boolean enable) {
        HTNative.setPerformancePriorityEnable(enable);
    }

    @Keep
    public void setPortraitMattingUseGPUEnable(boolean enable) {
        HTNative.setPortraitMattingUseGPUEnable(enable);
    }

    @Keep
    public void setRenderEnable(boolean isEnable) {
        HTNative.setRenderEnable(isEnable);
    }

    @Keep
    public void setReourcePath(String path) {
        FBConfig.resourcePath = path;
        FBConfig.isResourcePathCustomised = true;
    }

    @Keep
    public void setReshape(int type, int level) {
        HTNative.setReshape(type, level);
    }

    @Keep
    public void setResourceUrl(String url) {
        FBConfig.resourceUrl = url;
    }

    @Keep
    public void setStyle(String path, int value) {
        HTNative.setStyle(path, value);
    }

    @Keep
    public void setTransparencyRenderEnable(boolean isEnable) {
        HTNative.setTransparencyRenderEnable(isEnable);
    }

    @Keep
    public void setWatermarkParam(float normWidth, float normHeight, float f, float f2, float f3, float f4, float f5, float f6) {
        HTNative.setWatermarkParam(normWidth, normHeight, f, f2, f3, f4, f5, f6);
    }

    public void setWatermarkTransparency(int value) {
        HTNative.setWatermarkTransparency(value);
    }

    /**
     * Despite its name, it returns the native pose detection report.
     */
    public FBPoseDetectionReport[] getBodyDetectionReport() {
        return HTNative.getPoseDetectionReport();
    }

    @Keep
    public FBFaceDetectionReport[] getFaceDetectionReport() {
        return HTNative.getFaceDetectionReport();
    }

    @Keep
    public FBHandDetectionReport[] getHandDetectionReport() {
        return null;
    }

    /**
     * Passes both strings to native code and returns its answer unchanged.
     */
    public String getParam(String path, String key) {
        return HTNative.getParam(path, key);
    }

}
