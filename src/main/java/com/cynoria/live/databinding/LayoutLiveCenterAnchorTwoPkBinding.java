/*
 * Holds typed references to the sixteen views of the two-anchor pk layout: a local and one remote
 * video slot with nicknames, gift names and counts, progress views, a result icon and a countdown
 * text. inflate builds the tree and passes its root to bind, which checks each id in a fixed order
 * and returns an instance only when every one is found. The first missing id ends the search and
 * throws with its resource name. The fields are final and set only by the private constructor.
 */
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

public final class LayoutLiveCenterAnchorTwoPkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPkIcon;

  @NonNull
  public final ImageView ivPkResult;

  /**
   * Paired with remote1VideoViewContainer as the two video slots; only the remote slot has a sound
   * ImageView, remote1IvAnchorSound.
   */
  @NonNull
  public final TXCloudVideoView localVideoViewContainer;

  @NonNull
  public final RelativeLayout mRlPkProcess;

  @NonNull
  public final ProgressBar pkProgressbar;

  @NonNull
  public final ImageView remote1IvAnchorSound;

  @NonNull
  public final TXCloudVideoView remote1VideoViewContainer;

  @NonNull
  public final LinearLayout rlPkTime;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvFoePkGiftCount;

  @NonNull
  public final TextView tvFoeTwoPkGiftName;

  @NonNull
  public final TextView tvLocalAnchorNickName;

  @NonNull
  public final TextView tvMyPkGiftCount;

  @NonNull
  public final TextView tvMyTwoPkGiftName;

  @NonNull
  public final TextView tvPkCountDownTimer;

  @NonNull
  public final TextView tvRemote1AnchorNickName;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private LayoutLiveCenterAnchorTwoPkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPkIcon, @NonNull ImageView ivPkResult,
      @NonNull TXCloudVideoView localVideoViewContainer, @NonNull RelativeLayout mRlPkProcess,
      @NonNull ProgressBar pkProgressbar, @NonNull ImageView remote1IvAnchorSound,
      @NonNull TXCloudVideoView remote1VideoViewContainer, @NonNull LinearLayout rlPkTime,
      @NonNull RelativeLayout rlProgress, @NonNull TextView tvFoePkGiftCount,
      @NonNull TextView tvFoeTwoPkGiftName, @NonNull TextView tvLocalAnchorNickName,
      @NonNull TextView tvMyPkGiftCount, @NonNull TextView tvMyTwoPkGiftName,
      @NonNull TextView tvPkCountDownTimer, @NonNull TextView tvRemote1AnchorNickName) {
    this.rootView = rootView;
    this.ivPkIcon = ivPkIcon;
    this.ivPkResult = ivPkResult;
    this.localVideoViewContainer = localVideoViewContainer;
    this.mRlPkProcess = mRlPkProcess;
    this.pkProgressbar = pkProgressbar;
    this.remote1IvAnchorSound = remote1IvAnchorSound;
    this.remote1VideoViewContainer = remote1VideoViewContainer;
    this.rlPkTime = rlPkTime;
    this.rlProgress = rlProgress;
    this.tvFoePkGiftCount = tvFoePkGiftCount;
    this.tvFoeTwoPkGiftName = tvFoeTwoPkGiftName;
    this.tvLocalAnchorNickName = tvLocalAnchorNickName;
    this.tvMyPkGiftCount = tvMyPkGiftCount;
    this.tvMyTwoPkGiftName = tvMyTwoPkGiftName;
    this.tvPkCountDownTimer = tvPkCountDownTimer;
    this.tvRemote1AnchorNickName = tvRemote1AnchorNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveCenterAnchorTwoPkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the XML root element are dropped until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveCenterAnchorTwoPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, while the parent still
    // supplies layout params; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_live_center_anchor_two_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is added before bind runs, so a missing-view failure
    // leaves that view attached to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLiveCenterAnchorTwoPkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is set before each lookup, so a break leaves the block holding the first id that failed.
    // For example, with iv_pk_icon and iv_pk_result present but local_video_view_container absent,
    // the third step breaks and the message names local_video_view_container.
    missingId: {
      id = R.id.iv_pk_icon;
      ImageView ivPkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPkIcon == null) {
        break missingId;
      }

      id = R.id.iv_pk_result;
      ImageView ivPkResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPkResult == null) {
        break missingId;
      }

      id = R.id.local_video_view_container;
      TXCloudVideoView localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.mRlPkProcess;
      RelativeLayout mRlPkProcess = ViewBindings.findChildViewById(rootView, id);
      if (mRlPkProcess == null) {
        break missingId;
      }

      id = R.id.pk_progressbar;
      ProgressBar pkProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pkProgressbar == null) {
        break missingId;
      }

      id = R.id.remote1_iv_anchor_sound;
      ImageView remote1IvAnchorSound = ViewBindings.findChildViewById(rootView, id);
      if (remote1IvAnchorSound == null) {
        break missingId;
      }

      id = R.id.remote1_video_view_container;
      TXCloudVideoView remote1VideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (remote1VideoViewContainer == null) {
        break missingId;
      }

      id = R.id.rl_pk_time;
      LinearLayout rlPkTime = ViewBindings.findChildViewById(rootView, id);
      if (rlPkTime == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_foe_pk_gift_count;
      TextView tvFoePkGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoePkGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_foe_two_pk_gift_name;
      TextView tvFoeTwoPkGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoeTwoPkGiftName == null) {
        break missingId;
      }

      id = R.id.tv_local_anchor_nick_name;
      TextView tvLocalAnchorNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalAnchorNickName == null) {
        break missingId;
      }

      id = R.id.tv_my_pk_gift_count;
      TextView tvMyPkGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPkGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_my_two_pk_gift_name;
      TextView tvMyTwoPkGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTwoPkGiftName == null) {
        break missingId;
      }

      id = R.id.tv_pk_count_down_timer;
      TextView tvPkCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvPkCountDownTimer == null) {
        break missingId;
      }

      id = R.id.tv_remote1_anchor_nick_name;
      TextView tvRemote1AnchorNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemote1AnchorNickName == null) {
        break missingId;
      }

      // All sixteen lookups succeeded to get here; the root must also be a ConstraintLayout,
      // otherwise this cast throws a ClassCastException rather than the missing-view error.
      return new LayoutLiveCenterAnchorTwoPkBinding((ConstraintLayout) rootView, ivPkIcon,
          ivPkResult, localVideoViewContainer, mRlPkProcess, pkProgressbar, remote1IvAnchorSound,
          remote1VideoViewContainer, rlPkTime, rlProgress, tvFoePkGiftCount, tvFoeTwoPkGiftName,
          tvLocalAnchorNickName, tvMyPkGiftCount, tvMyTwoPkGiftName, tvPkCountDownTimer,
          tvRemote1AnchorNickName);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the id
    // for the message and throws if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
