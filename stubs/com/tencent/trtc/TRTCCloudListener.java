// Stand-in for the Tencent TRTC SDK (com.tencent.trtc.TRTCCloudListener): the room events the
// TRTCCloud stand-in reports (entry, exit, role switch) and those the app listens for; every
// method does nothing unless overridden. TRTCVideoFrameListener receives camera frames (the
// stand-in has no camera, so it is never called).
package com.tencent.trtc;

import android.os.Bundle;

public abstract class TRTCCloudListener {
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onSwitchRole(int errCode, String errMsg) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }

    public void onStartPublishMediaStream(String taskId, int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onUpdatePublishMediaStream(String taskId, int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onStopPublishMediaStream(String taskId, int errCode, String errMsg, Bundle extraInfo) {
    }

    public interface TRTCVideoFrameListener {
        void onGLContextCreated();

        int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame srcFrame, TRTCCloudDef.TRTCVideoFrame dstFrame);

        void onGLContextDestory();
    }
}
