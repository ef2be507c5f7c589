// Stand-in for the Tencent TRTC SDK (com.tencent.trtc.TRTCCloud): the video engine, with no video,
// camera or microphone. It reports to its listeners, on the main looper, what the room does for the
// local user: enterRoom -> onEnterRoom(elapsed ms, > 0; -3317 for SDK app id 0),
// exitRoom -> onExitRoom(0), switchRole -> onSwitchRole(0, ""). No remote user ever appears.
// Capture, preview and remote views are accepted and show nothing.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final List<TRTCCloudListener> listeners = new CopyOnWriteArrayList<>();

    TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    /** Replaces every listener with this one (none when null). */
    public void setListener(TRTCCloudListener listener) {
        listeners.clear();
        addListener(listener);
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners added before the report runs get it too (the app adds its listener just after).
     * As the real SDK, an SDK app id of 0 is refused: onError and onEnterRoom with
     * ERR_SDK_APPID_INVALID (-3317).
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        if (params.sdkAppId == 0) {
            post(() -> {
                for (TRTCCloudListener listener : listeners) {
                    listener.onError(-3317, "enter room sdkAppId invalid", null);
                    listener.onEnterRoom(-3317);
                }
            });
            return;
        }
        post(() -> {
            long elapsed = Math.max(1, SystemClock.elapsedRealtime() - start);
            for (TRTCCloudListener listener : listeners) {
                listener.onEnterRoom(elapsed);
            }
        });
    }

    public void exitRoom() {
        post(() -> {
            for (TRTCCloudListener listener : listeners) {
                listener.onExitRoom(0);
            }
        });
    }

    public void switchRole(int role) {
        post(() -> {
            for (TRTCCloudListener listener : listeners) {
                listener.onSwitchRole(0, "");
            }
        });
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
    }

    /** No camera frames: the listener is never called. Returns 0 (accepted). */
    public int setLocalVideoProcessListener(int pixelFormat, int bufferType,
                                            TRTCCloudListener.TRTCVideoFrameListener listener) {
        return 0;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId, int streamType) {
    }

    public void stopAllRemoteView() {
    }

    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void muteRemoteVideoStream(String userId, int streamType, boolean mute) {
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
