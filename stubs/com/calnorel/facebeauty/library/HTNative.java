// Stand-in for the beauty SDK's native library (com.calnorel.facebeauty.library.HTNative, JNI):
// the licence check and the renderer. The licence check always refuses: authorizeSDK and
// authorizeSDKByDeviceNum answer -1 (InitInfo.INVALID_LICENSE) whatever licence they are given, and
// nothing here makes or accepts a key. The online licence server (FBNet's https://api-*.example
// hosts) is not reachable either, so FBEffect always ends in that refusal. Without a licence the
// renderer is never set up: init*Renderer answer false, processTexture/processTextureOES hand the
// input texture back untouched, processImage/processBuffer leave the pixels as they are, no AI
// processor loads, nothing is tracked (no face, hand or body reports), and every effect setter is
// accepted and ignored.
package com.calnorel.facebeauty.library;

import android.content.Context;

import com.calnorel.facebeauty.model.FBFaceDetectionReport;
import com.calnorel.facebeauty.model.FBPoseDetectionReport;

public class HTNative {
    /** InitInfo.INVALID_LICENSE: the only answer the licence check gives. */
    private static final int REFUSED = -1;

    public static int authorizeSDK(String license, Context context, String resourcePath) {
        return REFUSED;
    }

    public static int authorizeSDKByDeviceNum(String license, Context context, String resourcePath, String deviceNum) {
        return REFUSED;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public static String getVersionCode() {
        return "0";
    }

    public static boolean initImageRenderer(int format, int width, int height, int rotation, boolean isMirror, int fps) {
        return false;
    }

    public static boolean initBufferRenderer(int format, int width, int height, int rotation, boolean isMirror, int fps) {
        return false;
    }

    public static boolean initTextureOESRenderer(int width, int height, int rotation, boolean isMirror, int fps) {
        return false;
    }

    public static boolean initTextureRenderer(int width, int height, int rotation, boolean isMirror, int fps) {
        return false;
    }

    public static int isFullBody() {
        return 0;
    }

    public static int isTracking() {
        return 0;
    }

    public static boolean loadAIProcessor(int type) {
        return false;
    }

    public static void removeAIProcessor(int type) {
    }

    public static void processBuffer(byte[] src) {
    }

    public static void processImage(byte[] src) {
    }

    public static int processTexture(int src) {
        return src;
    }

    public static int processTextureOES(int src) {
        return src;
    }

    public static void releaseBufferRenderer() {
    }

    public static void releaseImageRenderer() {
    }

    public static void releaseTextureOESRenderer() {
    }

    public static void releaseTextureRenderer() {
    }

    public static void setPortraitMattingEffect(String path) {
    }

    public static void setARItem(int index, String path) {
    }

    public static void setBeauty(int type, int level) {
    }

    public static void setBodyBeauty(int index, int value) {
    }

    public static void setBodyDetectUseGPUEnable(boolean enable) {
    }

    public static void setChromaKeyingCurtain(String path) {
    }

    public static void setChromaKeyingParams(int type, int level) {
    }

    public static void setChromaKeyingScene(String path) {
    }

    public static void setExtremeLimitEnable(boolean enable) {
    }

    public static void setFaceDetecionCPUPowersaveEnable(boolean enable) {
    }

    public static void setFaceDetectionDistanceLevel(int level) {
    }

    public static void setFaceDetectorType(int type) {
    }

    public static void setFilter(int type, String name, int value) {
    }

    public static void setGestureEffect(String path) {
    }

    public static void setHairMattingUseGPUEnable(boolean enable) {
    }

    public static void setHairStyling(int index, int value) {
    }

    public static void setHandDetectUseGPUEnable(boolean enable) {
    }

    public static void setMakeup(int type, String path, String params) {
    }

    public static void setPerformancePriorityEnable(boolean enable) {
    }

    public static void setPortraitMattingUseGPUEnable(boolean enable) {
    }

    public static void setRenderEnable(boolean enable) {
    }

    public static void setReshape(int type, int level) {
    }

    public static void setStyle(String path, int value) {
    }

    public static void setTransparencyRenderEnable(boolean enable) {
    }

    public static void setWatermarkParam(float normWidth, float normHeight, float f, float f2, float f3, float f4, float f5, float f6) {
    }

    public static void setWatermarkTransparency(int value) {
    }

    public static FBPoseDetectionReport[] getPoseDetectionReport() {
        return new FBPoseDetectionReport[0];
    }

    public static FBFaceDetectionReport[] getFaceDetectionReport() {
        return new FBFaceDetectionReport[0];
    }

    public static String getParam(String path, String key) {
        return "";
    }
}
