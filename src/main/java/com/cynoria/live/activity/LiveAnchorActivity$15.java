package com.cynoria.live.activity;

import app.common2.AppHelper;
import app.mapengine.MapEngineUtils;

import com.tencent.imsdk.v2.V2TIMCallback;

/**
 * Chat room join result; failure other than 10013 ends the live screen.
 */
class LiveAnchorActivity$15 implements V2TIMCallback {
    final LiveAnchorActivity activity;

    public LiveAnchorActivity$15(LiveAnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String desc) {
        AppHelper.logInfo("onError,code=" + code + ",desc=" + desc);
        // Error 10013 follows exactly the same path as onSuccess.
        if (code == 10013) {
            this.activity.triggerSystemRemindMsg();
            LiveAnchorActivity.loadAudienceList2(this.activity);
        } else {
            this.activity.runOnUiThread(() -> showJoinChatRoomFailed());
        }

    }

    @Override
    public void onSuccess() {
        this.activity.triggerSystemRemindMsg();
        LiveAnchorActivity.loadAudienceList2(this.activity);
    }

    private void showJoinChatRoomFailed() {
        MapEngineUtils.showToast(this.activity,"加入聊天室失败,请重新开播");
        this.activity.finish();
    }

}
