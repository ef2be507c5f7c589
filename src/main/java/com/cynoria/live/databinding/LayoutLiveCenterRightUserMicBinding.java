package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds the views of layout_live_center_right_user_mic, the four connected viewers' mic seats (video, avatar, microphone state, nickname) included as audience_mic_video_view.
 */
public final class LayoutLiveCenterRightUserMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TXCloudVideoView audience1VideoViewContainer;

  @NonNull
  public final TXCloudVideoView audience2VideoViewContainer;

  @NonNull
  public final TXCloudVideoView audience3VideoViewContainer;

  @NonNull
  public final TXCloudVideoView audience4VideoViewContainer;

  @NonNull
  public final ImageView ivAudience1Avatar;

  @NonNull
  public final ImageView ivAudience1Microphone;

  @NonNull
  public final ImageView ivAudience2Avatar;

  @NonNull
  public final ImageView ivAudience2Microphone;

  @NonNull
  public final ImageView ivAudience3Avatar;

  @NonNull
  public final ImageView ivAudience3Microphone;

  @NonNull
  public final ImageView ivAudience4Avatar;

  @NonNull
  public final ImageView ivAudience4Microphone;

  @NonNull
  public final RelativeLayout rlAudience1View;

  @NonNull
  public final RelativeLayout rlAudience2View;

  @NonNull
  public final RelativeLayout rlAudience3View;

  @NonNull
  public final RelativeLayout rlAudience4View;

  @NonNull
  public final TextView tvAudience1Nickname;

  @NonNull
  public final TextView tvAudience2Nickname;

  @NonNull
  public final TextView tvAudience3Nickname;

  @NonNull
  public final TextView tvAudience4Nickname;

  private LayoutLiveCenterRightUserMicBinding(@NonNull ConstraintLayout rootView, @NonNull TXCloudVideoView audience1VideoViewContainer, @NonNull TXCloudVideoView audience2VideoViewContainer, @NonNull TXCloudVideoView audience3VideoViewContainer, @NonNull TXCloudVideoView audience4VideoViewContainer, @NonNull ImageView ivAudience1Avatar, @NonNull ImageView ivAudience1Microphone, @NonNull ImageView ivAudience2Avatar, @NonNull ImageView ivAudience2Microphone, @NonNull ImageView ivAudience3Avatar, @NonNull ImageView ivAudience3Microphone, @NonNull ImageView ivAudience4Avatar, @NonNull ImageView ivAudience4Microphone, @NonNull RelativeLayout rlAudience1View, @NonNull RelativeLayout rlAudience2View, @NonNull RelativeLayout rlAudience3View, @NonNull RelativeLayout rlAudience4View, @NonNull TextView tvAudience1Nickname, @NonNull TextView tvAudience2Nickname, @NonNull TextView tvAudience3Nickname, @NonNull TextView tvAudience4Nickname) {
    this.rootView = rootView;
    this.audience1VideoViewContainer = audience1VideoViewContainer;
    this.audience2VideoViewContainer = audience2VideoViewContainer;
    this.audience3VideoViewContainer = audience3VideoViewContainer;
    this.audience4VideoViewContainer = audience4VideoViewContainer;
    this.ivAudience1Avatar = ivAudience1Avatar;
    this.ivAudience1Microphone = ivAudience1Microphone;
    this.ivAudience2Avatar = ivAudience2Avatar;
    this.ivAudience2Microphone = ivAudience2Microphone;
    this.ivAudience3Avatar = ivAudience3Avatar;
    this.ivAudience3Microphone = ivAudience3Microphone;
    this.ivAudience4Avatar = ivAudience4Avatar;
    this.ivAudience4Microphone = ivAudience4Microphone;
    this.rlAudience1View = rlAudience1View;
    this.rlAudience2View = rlAudience2View;
    this.rlAudience3View = rlAudience3View;
    this.rlAudience4View = rlAudience4View;
    this.tvAudience1Nickname = tvAudience1Nickname;
    this.tvAudience2Nickname = tvAudience2Nickname;
    this.tvAudience3Nickname = tvAudience3Nickname;
    this.tvAudience4Nickname = tvAudience4Nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveCenterRightUserMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveCenterRightUserMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_center_right_user_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveCenterRightUserMicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audience1_video_view_container;
      TXCloudVideoView audience1VideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (audience1VideoViewContainer == null) {
        break missingId;
      }

      id = R.id.audience2_video_view_container;
      TXCloudVideoView audience2VideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (audience2VideoViewContainer == null) {
        break missingId;
      }

      id = R.id.audience3_video_view_container;
      TXCloudVideoView audience3VideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (audience3VideoViewContainer == null) {
        break missingId;
      }

      id = R.id.audience4_video_view_container;
      TXCloudVideoView audience4VideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (audience4VideoViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_audience1_avatar;
      ImageView ivAudience1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAudience1Avatar == null) {
        break missingId;
      }

      id = R.id.iv_audience1_microphone;
      ImageView ivAudience1Microphone = ViewBindings.findChildViewById(rootView, id);
      if (ivAudience1Microphone == null) {
        break missingId;
      }

      id = R.id.iv_audience2_avatar;
      ImageView ivAudience2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAudience2Avatar == null) {
        break missingId;
      }

      id = R.id.iv_audience2_microphone;
      ImageView ivAudience2Microphone = ViewBindings.findChildViewById(rootView, id);
      if (ivAudience2Microphone == null) {
        break missingId;
      }

      id = R.id.iv_audience3_avatar;
      ImageView ivAudience3Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAudience3Avatar == null) {
        break missingId;
      }

      id = R.id.iv_audience3_microphone;
      ImageView ivAudience3Microphone = ViewBindings.findChildViewById(rootView, id);
      if (ivAudience3Microphone == null) {
        break missingId;
      }

      id = R.id.iv_audience4_avatar;
      ImageView ivAudience4Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAudience4Avatar == null) {
        break missingId;
      }

      id = R.id.iv_audience4_microphone;
      ImageView ivAudience4Microphone = ViewBindings.findChildViewById(rootView, id);
      if (ivAudience4Microphone == null) {
        break missingId;
      }

      id = R.id.rl_audience1_view;
      RelativeLayout rlAudience1View = ViewBindings.findChildViewById(rootView, id);
      if (rlAudience1View == null) {
        break missingId;
      }

      id = R.id.rl_audience2_view;
      RelativeLayout rlAudience2View = ViewBindings.findChildViewById(rootView, id);
      if (rlAudience2View == null) {
        break missingId;
      }

      id = R.id.rl_audience3_view;
      RelativeLayout rlAudience3View = ViewBindings.findChildViewById(rootView, id);
      if (rlAudience3View == null) {
        break missingId;
      }

      id = R.id.rl_audience4_view;
      RelativeLayout rlAudience4View = ViewBindings.findChildViewById(rootView, id);
      if (rlAudience4View == null) {
        break missingId;
      }

      id = R.id.tv_audience1_nickname;
      TextView tvAudience1Nickname = ViewBindings.findChildViewById(rootView, id);
      if (tvAudience1Nickname == null) {
        break missingId;
      }

      id = R.id.tv_audience2_nickname;
      TextView tvAudience2Nickname = ViewBindings.findChildViewById(rootView, id);
      if (tvAudience2Nickname == null) {
        break missingId;
      }

      id = R.id.tv_audience3_nickname;
      TextView tvAudience3Nickname = ViewBindings.findChildViewById(rootView, id);
      if (tvAudience3Nickname == null) {
        break missingId;
      }

      id = R.id.tv_audience4_nickname;
      TextView tvAudience4Nickname = ViewBindings.findChildViewById(rootView, id);
      if (tvAudience4Nickname == null) {
        break missingId;
      }

      return new LayoutLiveCenterRightUserMicBinding((ConstraintLayout) rootView, audience1VideoViewContainer, audience2VideoViewContainer, audience3VideoViewContainer, audience4VideoViewContainer, ivAudience1Avatar, ivAudience1Microphone, ivAudience2Avatar, ivAudience2Microphone, ivAudience3Avatar, ivAudience3Microphone, ivAudience4Avatar, ivAudience4Microphone, rlAudience1View, rlAudience2View, rlAudience3View, rlAudience4View, tvAudience1Nickname, tvAudience2Nickname, tvAudience3Nickname, tvAudience4Nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
