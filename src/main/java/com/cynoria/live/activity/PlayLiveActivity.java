/*
 * Joins a TRTC live room as an audience member and renders a remote user's main video. onCreateNew
 * gets the shared TRTCCloud and builds TRTCParams from the stored user's IM id, the userSig kept
 * in preferences and a fixed room id, then calls enterRoom. getInitData registers the listener
 * afterwards, so trtcCloud must already be set when it runs. onDestroy leaves the room, stops
 * remote views and removes the listener.
 */
package com.cynoria.live.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.live.databinding.ActivityTencentLiveAnchorBinding;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import prefs.SpUtils;

public class PlayLiveActivity extends BaseActivity {

    private static final String TAG = "PlayLiveActivity";
    private ActivityTencentLiveAnchorBinding binding;

    // TRTC cloud instance
    private TRTCCloud trtcCloud = null;
    private TRTCCloudListener trtcListener = null;

    @Override
    public ViewBinding getViewBinding() {
        return (binding = ActivityTencentLiveAnchorBinding.inflate(getLayoutInflater()));
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        if (trtcCloud == null) trtcCloud = TRTCCloud.sharedInstance(this);
        User user = SpUtils.getUser(this);
        int sdkAppId = 1600125037; // TRTC SDKAppID, the one LiveAnchorActivity enters with
        String userId = user.getImUserId();
        String userSig = (String) SpUtils.get(this, "userSig", "");
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = sdkAppId;
        params.userId = userId;
        params.userSig = userSig;
        params.strRoomId = "1003096_1770085631876";
        // In the audience role the client only receives streams and does not publish its own.
        params.role = TRTCCloudDef.TRTCRoleAudience;
        // TRTC_APP_SCENE_LIVE is the scene that uses the anchor/audience role set above.
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    @Override
    public void getInitData() {
        trtcCloud.addListener(trtcListener = new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                super.onEnterRoom(result);
            }

            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                super.onError(errCode, errMsg, extraInfo);
            }

            @Override
            public void onExitRoom(int reason) {
                super.onExitRoom(reason);
            }

            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                super.onUserAudioAvailable(userId, available);
                // When a user's video becomes available, it is drawn into liveCloudViewMain as the
                // big stream. When it goes away, rendering for that user is stopped.
                if (available) {
                    trtcCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, binding.liveCloudViewMain);
                } else {
                    trtcCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
                }
            }

            @Override
            public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
                super.onWarning(warningCode, warningMsg, extraInfo);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the room first, then stops remote rendering. The listener is removed last, and
        // only if getInitData registered it.
        trtcCloud.exitRoom();
        trtcCloud.stopRemoteView("demo_user", TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        trtcCloud.stopAllRemoteView();
        if (trtcListener != null) trtcCloud.removeListener(trtcListener);
    }
}
