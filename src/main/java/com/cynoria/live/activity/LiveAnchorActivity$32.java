package com.cynoria.live.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common2.AppHelper;
import app.live.dialog.ConnMicOptionsDialog;
import app.mapengine.MapEngineUtils;

import image.GlideHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.RetrofitCallback;

/**
 * Loads one audience member's profile and binds name, avatar and the options menu to that slot.
 */
class LiveAnchorActivity$32 extends RetrofitCallback<User> {
    final LiveAnchorActivity activity;
    final TextView textView;
    final ImageView ivAvatar;
    final RelativeLayout rlAudience1View;
    final String audienceUid;
    final FrameLayout container;

    public LiveAnchorActivity$32(LiveAnchorActivity activity, Context context, TextView textView,
                                 ImageView ivAvatar,RelativeLayout rlAudience1View,String audienceUid,FrameLayout container) {
        super(context);
        this.activity = activity;
        this.textView = textView;
        this.ivAvatar = ivAvatar;
        this.rlAudience1View = rlAudience1View;
        this.audienceUid = audienceUid;
        this.container = container;
    }

    @Override
    public void onError(int code, User data, String msg) {
        AppHelper.logWarn("getUserInfo Error: " + msg);
    }

    @Override
    public void onSuccess(User user) {
        AppHelper.logInfo("User Info: " + user);
        // A null user leaves the views as they were and sets no click listener.
        if (user != null) {
            textView.setText(user.getNickName());
            ((RequestBuilder) GlideHelper.applyOptions(Glide.with(activity).load(user.getAvatar()), true)).into(ivAvatar);
            View view = rlAudience1View;
            // Each success replaces the listener, so the menu uses the user from the latest
            // response.
            view.setOnClickListener(v -> showConnMicOptions(user, audienceUid, container, ivAvatar, v));
        }
    }

    private void showConnMicOptions(User user, String audienceUid,FrameLayout container,ImageView coverAudioMuted,View rlAudience1View) {

        // Mute states are read when the dialog opens, not when an option is clicked.
        ConnMicOptionsDialog optionsDialog = new ConnMicOptionsDialog(user.getNickName(),activity.isAudienceAudioMuted(audienceUid),activity.isAudienceVideoMuted(audienceUid));
        optionsDialog.callback = option -> onOptionClick(audienceUid, container, coverAudioMuted, user, option);
        optionsDialog.show(activity.getSupportFragmentManager(), "LiveCoonMicOptDialog");
    }
        private void onOptionClick(String audienceUid,FrameLayout container,ImageView coverAudioMuted,User user,int option) {
            AppHelper.logInfo("onOptionClick: 点击了更多选项，option=" + option);
            // Option 1 toggles audio, 2 toggles video, 3 closes the mic; other values do nothing.
            if (option != 1) {
                if (option != 2) {
                    if (option == 3) {
                        activity.closeMicFor(user.getId());
                    }
                } else if (activity.isAudienceVideoMuted(audienceUid)) {
                    // The mute map and views change even when getTrtcCloud() returns null.
                    if (activity.getTrtcCloud() != null) {
                        activity.getTrtcCloud().muteRemoteVideoStream(audienceUid, 0, false);
                    }
                    container.setVisibility(View.VISIBLE);
                    activity.getAudienceVideoMuted().put(audienceUid, false);
                    MapEngineUtils.showToast(activity,"开启摄像头成功");
                    // coverAudioMuted is the avatar view; it shows while video is muted and hides
                    // when video resumes.
                    coverAudioMuted.setVisibility(View.GONE);
                } else {
                    if (activity.getTrtcCloud() != null) {
                        activity.getTrtcCloud().muteRemoteVideoStream(audienceUid,0, true);
                    }
                    activity.getAudienceVideoMuted().put(audienceUid,true);
                    MapEngineUtils.showToast(activity,"关闭摄像头成功");
                    coverAudioMuted.setVisibility(View.VISIBLE);
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                }
            } else {
                if (activity.isAudienceAudioMuted(audienceUid)) {
                    // Audio toggling flips the map entry first, so isAudienceAudioMuted reflects
                    // the new state even without a TRTC instance.
                    activity.getAudienceAudioMuted().put(audienceUid,false);
                    MapEngineUtils.showToast(activity,"开启麦克风成功");
                    if (activity.getTrtcCloud() != null) {
                        activity.getTrtcCloud().muteRemoteAudio(audienceUid, false);
                    }
                } else {
                    activity.getAudienceAudioMuted().put(audienceUid,true);
                    if (activity.getTrtcCloud() != null) {
                        activity.getTrtcCloud().muteRemoteAudio(audienceUid, true);
                    }
                    MapEngineUtils.showToast(activity,"关闭麦克风成功");
                }
            }
    }
}
