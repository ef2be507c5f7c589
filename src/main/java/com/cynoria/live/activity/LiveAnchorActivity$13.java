package com.cynoria.live.activity;

import android.os.Bundle;

import app.common2.AppHelper;
import app.mapengine.MapEngineUtils;

import com.tencent.trtc.TRTCCloudListener;

/**
 * TRTC room callbacks for the anchor; any SDK error closes the activity.
 */
class LiveAnchorActivity$13 extends TRTCCloudListener {
    final LiveAnchorActivity activity;

    public LiveAnchorActivity$13(LiveAnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnterRoom(long elapsed) {
        super.onEnterRoom(elapsed);
        // In TRTC a positive elapsed means entry succeeded after that many milliseconds; zero or
        // below is treated as failure.
        if (elapsed > 0L) {
            // Only open type 1 starts the live here; the request timer and live counter start for
            // every type.
            if (LiveAnchorActivity.getOpenType(this.activity) == 1) {
                this.activity.beginLive();
            }

            AppHelper.logInfo("进房成功");
            LiveAnchorActivity.beginServerRequestTimer(this.activity);
            this.activity.markStartTime();
            this.activity.beginLiveTimeCounter();
        } else {
            AppHelper.logInfo("进房失败");
        }

    }

    @Override
    public void onError(int code, String msg, Bundle extraInfo) {
        super.onError(code, msg, extraInfo);
        AppHelper.logInfo("onError: " + code + " " + msg);
        MapEngineUtils.showToast(this.activity,"开播失败");
        // Every reported error ends the screen, not just fatal ones.
        this.activity.finish();
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        super.onRemoteUserEnterRoom(userId);
        MapEngineUtils.showToast(this.activity,"用户" + userId + "已进入房间");
        // Only mic type 1 creates a remote video view as soon as a user joins.
        if (LiveAnchorActivity.getCurrentMicType(this.activity) == 1) {
            LiveAnchorActivity.getAudienceViewsInitializing(this.activity).put(userId, true);
            this.activity.setupRemoteAudienceVideo(userId);
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        super.onRemoteUserLeaveRoom(userId, reason);
        MapEngineUtils.showToast(this.activity,"用户" + userId + "已离开房间");
    }

    @Override
    public void onStartPublishMediaStream(String taskId, int errCode, String errMsg, Bundle extraInfo) {
        super.onStartPublishMediaStream(taskId, errCode, errMsg, extraInfo);
        // errCode 0 means the publish task succeeded; every toast goes through runOnUiThread.
        if (errCode == 0) {
            this.activity.runOnUiThread(() -> showStartPublishStarted());
        } else {
            this.activity.runOnUiThread(() -> showStartPublishFailed());
        }

    }

    @Override
    public void onStopPublishMediaStream(String taskId, int errCode, String errMsg, Bundle extraInfo) {
        super.onStopPublishMediaStream(taskId, errCode, errMsg, extraInfo);
        if (errCode == 0) {
            this.activity.runOnUiThread(() -> showStopPublishEnded());
        } else {
            this.activity.runOnUiThread(() -> showStopPublishFailed());
        }

    }

    @Override
    public void onUpdatePublishMediaStream(String taskId, int errCode, String errMsg, Bundle extraInfo) {
        super.onUpdatePublishMediaStream(taskId, errCode, errMsg, extraInfo);
        if (errCode == 0) {
            this.activity.runOnUiThread(() -> showUpdatePublishStarted());
        } else {
            this.activity.runOnUiThread(() -> showUpdatePublishFailed());
        }

    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        super.onUserAudioAvailable(userId, available);
        LiveAnchorActivity.getCurrentJoinedPkChannelList(this.activity).size();
        if (available) {
            // With mic type other than 1 and no audience views, type 2 refreshes the PK time, type
            // 3 shows the PK result, and other types do nothing.
            if (LiveAnchorActivity.getCurrentMicType(this.activity) != 1 && LiveAnchorActivity.getAudienceViews(this.activity).isEmpty()) {
                if (LiveAnchorActivity.getCurrentMicType(this.activity) == 2 || LiveAnchorActivity.getCurrentMicType(this.activity) == 3) {
                    AppHelper.logError("当前pk主播数量=" + LiveAnchorActivity.getCurrentJoinedPkChannelList(this.activity).size());
                    if (LiveAnchorActivity.getCurrentMicType(this.activity) == 2) {
                        this.activity.updatePkLeftTimeUI();
                    } else {
                        this.activity.showPkGonerResult();
                    }
                }
            } else {
                // Marks the user as initializing before setting up the video, then flags the view
                // available on the UI thread.
                LiveAnchorActivity.getAudienceViewsInitializing(this.activity).put(userId, true);
                this.activity.setupRemoteAudienceVideo(userId);
                this.activity.runOnUiThread(() -> setUserVideoAvailable(userId));
            }
        } else if (LiveAnchorActivity.getCurrentMicType(this.activity) == 1) {
            this.activity.runOnUiThread(() -> setUserVideoUnavailable(userId));
        }

    }

    private void showStartPublishStarted() {
        MapEngineUtils.showToast(this.activity,"开始发布已开始");
    }

    private void showStartPublishFailed() {
        MapEngineUtils.showToast(this.activity,"开始发布失败");
    }

    private void showStopPublishEnded() {
        MapEngineUtils.showToast(this.activity,"停止发布已结束");
    }

    private void showStopPublishFailed() {
        MapEngineUtils.showToast(this.activity,"停止发布失败");
    }

    private void showUpdatePublishStarted() {
        MapEngineUtils.showToast(this.activity,"更新发布已开始");
    }

    private void showUpdatePublishFailed() {
        MapEngineUtils.showToast(this.activity,"更新发布失败");
    }

    private void setUserVideoAvailable(String userId) {
        LiveAnchorActivity.updateAudienceVideoState(this.activity, userId, true);
    }

    private void setUserVideoUnavailable(String userId) {
        LiveAnchorActivity.updateAudienceVideoState(this.activity, userId, false);
    }
}
