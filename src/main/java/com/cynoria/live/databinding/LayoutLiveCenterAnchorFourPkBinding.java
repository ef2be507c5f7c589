package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Holds the views of layout_live_center_anchor_four_pk, the four-anchor PK board (local and three remote videos, names, gift counts, progress and countdown) included as four_anchor_mic_video_view.
 */
public final class LayoutLiveCenterAnchorFourPkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fourGiftIcon;

  @NonNull
  public final ImageView fourGiftIcon2;

  @NonNull
  public final ImageView fourGiftIcon3;

  @NonNull
  public final ImageView fourGiftIcon4;

  @NonNull
  public final LinearLayout fourLayoutGift;

  @NonNull
  public final LinearLayout fourLayoutGift2;

  @NonNull
  public final LinearLayout fourLayoutGift3;

  @NonNull
  public final LinearLayout fourLayoutGift4;

  @NonNull
  public final TXCloudVideoView fourLocalVideoViewContainer;

  @NonNull
  public final ImageView fourRemote1SoundIcon;

  @NonNull
  public final TXCloudVideoView fourRemote1VideoViewContainer;

  @NonNull
  public final ImageView fourRemote2SoundIcon;

  @NonNull
  public final TXCloudVideoView fourRemote2VideoViewContainer;

  @NonNull
  public final ImageView fourRemote3SoundIcon;

  @NonNull
  public final TXCloudVideoView fourRemote3VideoViewContainer;

  @NonNull
  public final TextView fourTvLocalAnchorGiftCount;

  @NonNull
  public final TextView fourTvLocalAnchorGiftCount2;

  @NonNull
  public final TextView fourTvLocalAnchorGiftCount3;

  @NonNull
  public final TextView fourTvLocalAnchorGiftCount4;

  @NonNull
  public final TextView fourTvLocalAnchorNickName;

  @NonNull
  public final TextView fourTvRemote1AnchorNickName;

  @NonNull
  public final TextView fourTvRemote2AnchorNickName;

  @NonNull
  public final TextView fourTvRemote3AnchorNickName;

  @NonNull
  public final ImageView ivFourPkIcon;

  @NonNull
  public final ImageView ivFourPkResult;

  @NonNull
  public final ProgressBar pkFourProgressbar;

  @NonNull
  public final RelativeLayout rlFourProgress;

  @NonNull
  public final TextView tvFoeFourPkGiftCount;

  @NonNull
  public final TextView tvFoeFourPkGiftName;

  @NonNull
  public final TextView tvFourPkCountDownTimer;

  @NonNull
  public final TextView tvMyFourPkGiftCount;

  @NonNull
  public final TextView tvMyFourPkGiftName;

  private LayoutLiveCenterAnchorFourPkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fourGiftIcon, @NonNull ImageView fourGiftIcon2, @NonNull ImageView fourGiftIcon3, @NonNull ImageView fourGiftIcon4, @NonNull LinearLayout fourLayoutGift, @NonNull LinearLayout fourLayoutGift2, @NonNull LinearLayout fourLayoutGift3, @NonNull LinearLayout fourLayoutGift4, @NonNull TXCloudVideoView fourLocalVideoViewContainer, @NonNull ImageView fourRemote1SoundIcon, @NonNull TXCloudVideoView fourRemote1VideoViewContainer, @NonNull ImageView fourRemote2SoundIcon, @NonNull TXCloudVideoView fourRemote2VideoViewContainer, @NonNull ImageView fourRemote3SoundIcon, @NonNull TXCloudVideoView fourRemote3VideoViewContainer, @NonNull TextView fourTvLocalAnchorGiftCount, @NonNull TextView fourTvLocalAnchorGiftCount2, @NonNull TextView fourTvLocalAnchorGiftCount3, @NonNull TextView fourTvLocalAnchorGiftCount4, @NonNull TextView fourTvLocalAnchorNickName, @NonNull TextView fourTvRemote1AnchorNickName, @NonNull TextView fourTvRemote2AnchorNickName, @NonNull TextView fourTvRemote3AnchorNickName, @NonNull ImageView ivFourPkIcon, @NonNull ImageView ivFourPkResult, @NonNull ProgressBar pkFourProgressbar, @NonNull RelativeLayout rlFourProgress, @NonNull TextView tvFoeFourPkGiftCount, @NonNull TextView tvFoeFourPkGiftName, @NonNull TextView tvFourPkCountDownTimer, @NonNull TextView tvMyFourPkGiftCount, @NonNull TextView tvMyFourPkGiftName) {
    this.rootView = rootView;
    this.fourGiftIcon = fourGiftIcon;
    this.fourGiftIcon2 = fourGiftIcon2;
    this.fourGiftIcon3 = fourGiftIcon3;
    this.fourGiftIcon4 = fourGiftIcon4;
    this.fourLayoutGift = fourLayoutGift;
    this.fourLayoutGift2 = fourLayoutGift2;
    this.fourLayoutGift3 = fourLayoutGift3;
    this.fourLayoutGift4 = fourLayoutGift4;
    this.fourLocalVideoViewContainer = fourLocalVideoViewContainer;
    this.fourRemote1SoundIcon = fourRemote1SoundIcon;
    this.fourRemote1VideoViewContainer = fourRemote1VideoViewContainer;
    this.fourRemote2SoundIcon = fourRemote2SoundIcon;
    this.fourRemote2VideoViewContainer = fourRemote2VideoViewContainer;
    this.fourRemote3SoundIcon = fourRemote3SoundIcon;
    this.fourRemote3VideoViewContainer = fourRemote3VideoViewContainer;
    this.fourTvLocalAnchorGiftCount = fourTvLocalAnchorGiftCount;
    this.fourTvLocalAnchorGiftCount2 = fourTvLocalAnchorGiftCount2;
    this.fourTvLocalAnchorGiftCount3 = fourTvLocalAnchorGiftCount3;
    this.fourTvLocalAnchorGiftCount4 = fourTvLocalAnchorGiftCount4;
    this.fourTvLocalAnchorNickName = fourTvLocalAnchorNickName;
    this.fourTvRemote1AnchorNickName = fourTvRemote1AnchorNickName;
    this.fourTvRemote2AnchorNickName = fourTvRemote2AnchorNickName;
    this.fourTvRemote3AnchorNickName = fourTvRemote3AnchorNickName;
    this.ivFourPkIcon = ivFourPkIcon;
    this.ivFourPkResult = ivFourPkResult;
    this.pkFourProgressbar = pkFourProgressbar;
    this.rlFourProgress = rlFourProgress;
    this.tvFoeFourPkGiftCount = tvFoeFourPkGiftCount;
    this.tvFoeFourPkGiftName = tvFoeFourPkGiftName;
    this.tvFourPkCountDownTimer = tvFourPkCountDownTimer;
    this.tvMyFourPkGiftCount = tvMyFourPkGiftCount;
    this.tvMyFourPkGiftName = tvMyFourPkGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveCenterAnchorFourPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveCenterAnchorFourPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_center_anchor_four_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveCenterAnchorFourPkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.four_gift_icon;
      ImageView fourGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourGiftIcon == null) {
        break missingId;
      }

      id = R.id.four_gift_icon2;
      ImageView fourGiftIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (fourGiftIcon2 == null) {
        break missingId;
      }

      id = R.id.four_gift_icon3;
      ImageView fourGiftIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (fourGiftIcon3 == null) {
        break missingId;
      }

      id = R.id.four_gift_icon4;
      ImageView fourGiftIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (fourGiftIcon4 == null) {
        break missingId;
      }

      id = R.id.four_layout_gift;
      LinearLayout fourLayoutGift = ViewBindings.findChildViewById(rootView, id);
      if (fourLayoutGift == null) {
        break missingId;
      }

      id = R.id.four_layout_gift2;
      LinearLayout fourLayoutGift2 = ViewBindings.findChildViewById(rootView, id);
      if (fourLayoutGift2 == null) {
        break missingId;
      }

      id = R.id.four_layout_gift3;
      LinearLayout fourLayoutGift3 = ViewBindings.findChildViewById(rootView, id);
      if (fourLayoutGift3 == null) {
        break missingId;
      }

      id = R.id.four_layout_gift4;
      LinearLayout fourLayoutGift4 = ViewBindings.findChildViewById(rootView, id);
      if (fourLayoutGift4 == null) {
        break missingId;
      }

      id = R.id.four_local_video_view_container;
      TXCloudVideoView fourLocalVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourLocalVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.four_remote1_sound_icon;
      ImageView fourRemote1SoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourRemote1SoundIcon == null) {
        break missingId;
      }

      id = R.id.four_remote1_video_view_container;
      TXCloudVideoView fourRemote1VideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourRemote1VideoViewContainer == null) {
        break missingId;
      }

      id = R.id.four_remote2_sound_icon;
      ImageView fourRemote2SoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourRemote2SoundIcon == null) {
        break missingId;
      }

      id = R.id.four_remote2_video_view_container;
      TXCloudVideoView fourRemote2VideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourRemote2VideoViewContainer == null) {
        break missingId;
      }

      id = R.id.four_remote3_sound_icon;
      ImageView fourRemote3SoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourRemote3SoundIcon == null) {
        break missingId;
      }

      id = R.id.four_remote3_video_view_container;
      TXCloudVideoView fourRemote3VideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourRemote3VideoViewContainer == null) {
        break missingId;
      }

      id = R.id.four_tv_local_anchor_gift_count;
      TextView fourTvLocalAnchorGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (fourTvLocalAnchorGiftCount == null) {
        break missingId;
      }

      id = R.id.four_tv_local_anchor_gift_count2;
      TextView fourTvLocalAnchorGiftCount2 = ViewBindings.findChildViewById(rootView, id);
      if (fourTvLocalAnchorGiftCount2 == null) {
        break missingId;
      }

      id = R.id.four_tv_local_anchor_gift_count3;
      TextView fourTvLocalAnchorGiftCount3 = ViewBindings.findChildViewById(rootView, id);
      if (fourTvLocalAnchorGiftCount3 == null) {
        break missingId;
      }

      id = R.id.four_tv_local_anchor_gift_count4;
      TextView fourTvLocalAnchorGiftCount4 = ViewBindings.findChildViewById(rootView, id);
      if (fourTvLocalAnchorGiftCount4 == null) {
        break missingId;
      }

      id = R.id.four_tv_local_anchor_nick_name;
      TextView fourTvLocalAnchorNickName = ViewBindings.findChildViewById(rootView, id);
      if (fourTvLocalAnchorNickName == null) {
        break missingId;
      }

      id = R.id.four_tv_remote1_anchor_nick_name;
      TextView fourTvRemote1AnchorNickName = ViewBindings.findChildViewById(rootView, id);
      if (fourTvRemote1AnchorNickName == null) {
        break missingId;
      }

      id = R.id.four_tv_remote2_anchor_nick_name;
      TextView fourTvRemote2AnchorNickName = ViewBindings.findChildViewById(rootView, id);
      if (fourTvRemote2AnchorNickName == null) {
        break missingId;
      }

      id = R.id.four_tv_remote3_anchor_nick_name;
      TextView fourTvRemote3AnchorNickName = ViewBindings.findChildViewById(rootView, id);
      if (fourTvRemote3AnchorNickName == null) {
        break missingId;
      }

      id = R.id.iv_four_pk_icon;
      ImageView ivFourPkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFourPkIcon == null) {
        break missingId;
      }

      id = R.id.iv_four_pk_result;
      ImageView ivFourPkResult = ViewBindings.findChildViewById(rootView, id);
      if (ivFourPkResult == null) {
        break missingId;
      }

      id = R.id.pk_four_progressbar;
      ProgressBar pkFourProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pkFourProgressbar == null) {
        break missingId;
      }

      id = R.id.rl_four_progress;
      RelativeLayout rlFourProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlFourProgress == null) {
        break missingId;
      }

      id = R.id.tv_foe_four_pk_gift_count;
      TextView tvFoeFourPkGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoeFourPkGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_foe_four_pk_gift_name;
      TextView tvFoeFourPkGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoeFourPkGiftName == null) {
        break missingId;
      }

      id = R.id.tv_four_pk_count_down_timer;
      TextView tvFourPkCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvFourPkCountDownTimer == null) {
        break missingId;
      }

      id = R.id.tv_my_four_pk_gift_count;
      TextView tvMyFourPkGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFourPkGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_my_four_pk_gift_name;
      TextView tvMyFourPkGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFourPkGiftName == null) {
        break missingId;
      }

      return new LayoutLiveCenterAnchorFourPkBinding((ConstraintLayout) rootView, fourGiftIcon, fourGiftIcon2, fourGiftIcon3, fourGiftIcon4, fourLayoutGift, fourLayoutGift2, fourLayoutGift3, fourLayoutGift4, fourLocalVideoViewContainer, fourRemote1SoundIcon, fourRemote1VideoViewContainer, fourRemote2SoundIcon, fourRemote2VideoViewContainer, fourRemote3SoundIcon, fourRemote3VideoViewContainer, fourTvLocalAnchorGiftCount, fourTvLocalAnchorGiftCount2, fourTvLocalAnchorGiftCount3, fourTvLocalAnchorGiftCount4, fourTvLocalAnchorNickName, fourTvRemote1AnchorNickName, fourTvRemote2AnchorNickName, fourTvRemote3AnchorNickName, ivFourPkIcon, ivFourPkResult, pkFourProgressbar, rlFourProgress, tvFoeFourPkGiftCount, tvFoeFourPkGiftName, tvFourPkCountDownTimer, tvMyFourPkGiftCount, tvMyFourPkGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
