/*
 * Holds typed references to the views of the three-anchor pk layout, so callers use fields instead
 * of repeating id lookups. Either inflate method builds the view tree and hands its root to bind,
 * which can also be called alone on a root inflated elsewhere. bind looks up twenty-eight required
 * ids in a fixed order and builds an instance only when every one is found; the first miss stops
 * the search and throws with that id's resource name. Every field is final and set once by the
 * private constructor, so a binding keeps pointing at the same views for its whole life.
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

public final class LayoutLiveCenterAnchorThreePkBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot; bind casts the root
   * it is given to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThreePkIcon;

  @NonNull
  public final ImageView ivThreePkResult;

  @NonNull
  public final RelativeLayout mRlPkProcess;

  @NonNull
  public final ProgressBar pkThreeProgressbar;

  @NonNull
  public final LinearLayout rlPkTime;

  @NonNull
  public final RelativeLayout rlThreeProgress;

  @NonNull
  public final ImageView threeGiftIcon;

  @NonNull
  public final ImageView threeGiftIcon2;

  @NonNull
  public final ImageView threeGiftIcon3;

  /**
   * The three gift rows are numbered sets: threeLayoutGift, threeGiftIcon and
   * threeTvLocalAnchorGiftCount share no suffix, the 2 and 3 variants match each other, and bind
   * requires all nine of these views.
   */
  @NonNull
  public final LinearLayout threeLayoutGift;

  @NonNull
  public final LinearLayout threeLayoutGift2;

  @NonNull
  public final LinearLayout threeLayoutGift3;

  /**
   * One of three TXCloudVideoView slots; the local slot has only a nickname view, while each
   * remote slot also has a sound ImageView under the same remote1 or remote2 prefix.
   */
  @NonNull
  public final TXCloudVideoView threeLocalVideoViewContainer;

  @NonNull
  public final ImageView threeRemote1AnchorSound;

  @NonNull
  public final TXCloudVideoView threeRemote1VideoViewContainer;

  @NonNull
  public final ImageView threeRemote2AnchorSound;

  @NonNull
  public final TXCloudVideoView threeRemote2VideoViewContainer;

  @NonNull
  public final TextView threeTvLocalAnchorGiftCount;

  @NonNull
  public final TextView threeTvLocalAnchorGiftCount2;

  @NonNull
  public final TextView threeTvLocalAnchorGiftCount3;

  @NonNull
  public final TextView threeTvLocalAnchorNickName;

  @NonNull
  public final TextView threeTvRemote1AnchorNickName;

  @NonNull
  public final TextView threeTvRemote2AnchorNickName;

  @NonNull
  public final TextView tvFoeThreePkGiftCount;

  @NonNull
  public final TextView tvFoeThreePkGiftName;

  @NonNull
  public final TextView tvMyThreePkGiftCount;

  @NonNull
  public final TextView tvMyThreePkGiftName;

  @NonNull
  public final TextView tvThreePkCountDownTimer;

  /**
   * Private, so bind is the only way to build an instance, and it passes a view here only after
   * checking that the lookup did not return null.
   */
  private LayoutLiveCenterAnchorThreePkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThreePkIcon, @NonNull ImageView ivThreePkResult,
      @NonNull RelativeLayout mRlPkProcess, @NonNull ProgressBar pkThreeProgressbar,
      @NonNull LinearLayout rlPkTime, @NonNull RelativeLayout rlThreeProgress,
      @NonNull ImageView threeGiftIcon, @NonNull ImageView threeGiftIcon2,
      @NonNull ImageView threeGiftIcon3, @NonNull LinearLayout threeLayoutGift,
      @NonNull LinearLayout threeLayoutGift2, @NonNull LinearLayout threeLayoutGift3,
      @NonNull TXCloudVideoView threeLocalVideoViewContainer,
      @NonNull ImageView threeRemote1AnchorSound,
      @NonNull TXCloudVideoView threeRemote1VideoViewContainer,
      @NonNull ImageView threeRemote2AnchorSound,
      @NonNull TXCloudVideoView threeRemote2VideoViewContainer,
      @NonNull TextView threeTvLocalAnchorGiftCount,
      @NonNull TextView threeTvLocalAnchorGiftCount2,
      @NonNull TextView threeTvLocalAnchorGiftCount3,
      @NonNull TextView threeTvLocalAnchorNickName,
      @NonNull TextView threeTvRemote1AnchorNickName,
      @NonNull TextView threeTvRemote2AnchorNickName, @NonNull TextView tvFoeThreePkGiftCount,
      @NonNull TextView tvFoeThreePkGiftName, @NonNull TextView tvMyThreePkGiftCount,
      @NonNull TextView tvMyThreePkGiftName, @NonNull TextView tvThreePkCountDownTimer) {
    this.rootView = rootView;
    this.ivThreePkIcon = ivThreePkIcon;
    this.ivThreePkResult = ivThreePkResult;
    this.mRlPkProcess = mRlPkProcess;
    this.pkThreeProgressbar = pkThreeProgressbar;
    this.rlPkTime = rlPkTime;
    this.rlThreeProgress = rlThreeProgress;
    this.threeGiftIcon = threeGiftIcon;
    this.threeGiftIcon2 = threeGiftIcon2;
    this.threeGiftIcon3 = threeGiftIcon3;
    this.threeLayoutGift = threeLayoutGift;
    this.threeLayoutGift2 = threeLayoutGift2;
    this.threeLayoutGift3 = threeLayoutGift3;
    this.threeLocalVideoViewContainer = threeLocalVideoViewContainer;
    this.threeRemote1AnchorSound = threeRemote1AnchorSound;
    this.threeRemote1VideoViewContainer = threeRemote1VideoViewContainer;
    this.threeRemote2AnchorSound = threeRemote2AnchorSound;
    this.threeRemote2VideoViewContainer = threeRemote2VideoViewContainer;
    this.threeTvLocalAnchorGiftCount = threeTvLocalAnchorGiftCount;
    this.threeTvLocalAnchorGiftCount2 = threeTvLocalAnchorGiftCount2;
    this.threeTvLocalAnchorGiftCount3 = threeTvLocalAnchorGiftCount3;
    this.threeTvLocalAnchorNickName = threeTvLocalAnchorNickName;
    this.threeTvRemote1AnchorNickName = threeTvRemote1AnchorNickName;
    this.threeTvRemote2AnchorNickName = threeTvRemote2AnchorNickName;
    this.tvFoeThreePkGiftCount = tvFoeThreePkGiftCount;
    this.tvFoeThreePkGiftName = tvFoeThreePkGiftName;
    this.tvMyThreePkGiftCount = tvMyThreePkGiftCount;
    this.tvMyThreePkGiftName = tvMyThreePkGiftName;
    this.tvThreePkCountDownTimer = tvThreePkCountDownTimer;
  }

  /**
   * Returns the same root object bind received, so a caller that attaches it elsewhere moves the
   * very view tree these fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot create layout params for the root, so any layout_
   * attributes on the XML root element are ignored until the caller adds the view to a container.
   */
  @NonNull
  public static LayoutLiveCenterAnchorThreePkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveCenterAnchorThreePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets matching layout params, but attachToRoot is
    // false so that the inflater returns the layout root itself rather than the parent; attaching
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.layout_live_center_anchor_three_pk, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the nullable parent is not
      // checked, so a null here throws from addView.
      parent.addView(root);
    }
    // The view is already attached to the parent when attachToParent is true, so a missing id
    // thrown by bind leaves that view in the parent.
    return bind(root);
  }

  /**
   * Accepts any root view, for example one from inflate or from an include tag, and throws rather
   * than returning a partial binding.
   */
  @NonNull
  public static LayoutLiveCenterAnchorThreePkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step stores the id before looking it up, so when a break leaves the block, id holds the
    // first id that failed. For example, if rl_pk_time is absent, the first five lookups succeed,
    // the sixth breaks, and the message names rl_pk_time.
    missingId: {
      id = R.id.iv_three_pk_icon;
      // Searches below rootView for a view with this id and returns null when none is found; the
      // result is cast to the declared type by the generic return, so a view of the wrong class
      // there fails with a ClassCastException, not a null.
      ImageView ivThreePkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThreePkIcon == null) {
        break missingId;
      }

      id = R.id.iv_three_pk_result;
      ImageView ivThreePkResult = ViewBindings.findChildViewById(rootView, id);
      if (ivThreePkResult == null) {
        break missingId;
      }

      id = R.id.mRlPkProcess;
      RelativeLayout mRlPkProcess = ViewBindings.findChildViewById(rootView, id);
      if (mRlPkProcess == null) {
        break missingId;
      }

      id = R.id.pk_three_progressbar;
      ProgressBar pkThreeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pkThreeProgressbar == null) {
        break missingId;
      }

      id = R.id.rl_pk_time;
      LinearLayout rlPkTime = ViewBindings.findChildViewById(rootView, id);
      if (rlPkTime == null) {
        break missingId;
      }

      id = R.id.rl_three_progress;
      RelativeLayout rlThreeProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlThreeProgress == null) {
        break missingId;
      }

      id = R.id.three_gift_icon;
      ImageView threeGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (threeGiftIcon == null) {
        break missingId;
      }

      id = R.id.three_gift_icon2;
      ImageView threeGiftIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (threeGiftIcon2 == null) {
        break missingId;
      }

      id = R.id.three_gift_icon3;
      ImageView threeGiftIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (threeGiftIcon3 == null) {
        break missingId;
      }

      id = R.id.three_layout_gift;
      LinearLayout threeLayoutGift = ViewBindings.findChildViewById(rootView, id);
      if (threeLayoutGift == null) {
        break missingId;
      }

      id = R.id.three_layout_gift2;
      LinearLayout threeLayoutGift2 = ViewBindings.findChildViewById(rootView, id);
      if (threeLayoutGift2 == null) {
        break missingId;
      }

      id = R.id.three_layout_gift3;
      LinearLayout threeLayoutGift3 = ViewBindings.findChildViewById(rootView, id);
      if (threeLayoutGift3 == null) {
        break missingId;
      }

      id = R.id.three_local_video_view_container;
      TXCloudVideoView threeLocalVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (threeLocalVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.three_remote1_anchor_sound;
      ImageView threeRemote1AnchorSound = ViewBindings.findChildViewById(rootView, id);
      if (threeRemote1AnchorSound == null) {
        break missingId;
      }

      id = R.id.three_remote1_video_view_container;
      TXCloudVideoView threeRemote1VideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (threeRemote1VideoViewContainer == null) {
        break missingId;
      }

      id = R.id.three_remote2_anchor_sound;
      ImageView threeRemote2AnchorSound = ViewBindings.findChildViewById(rootView, id);
      if (threeRemote2AnchorSound == null) {
        break missingId;
      }

      id = R.id.three_remote2_video_view_container;
      TXCloudVideoView threeRemote2VideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (threeRemote2VideoViewContainer == null) {
        break missingId;
      }

      id = R.id.three_tv_local_anchor_gift_count;
      TextView threeTvLocalAnchorGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (threeTvLocalAnchorGiftCount == null) {
        break missingId;
      }

      id = R.id.three_tv_local_anchor_gift_count2;
      TextView threeTvLocalAnchorGiftCount2 = ViewBindings.findChildViewById(rootView, id);
      if (threeTvLocalAnchorGiftCount2 == null) {
        break missingId;
      }

      id = R.id.three_tv_local_anchor_gift_count3;
      TextView threeTvLocalAnchorGiftCount3 = ViewBindings.findChildViewById(rootView, id);
      if (threeTvLocalAnchorGiftCount3 == null) {
        break missingId;
      }

      id = R.id.three_tv_local_anchor_nick_name;
      TextView threeTvLocalAnchorNickName = ViewBindings.findChildViewById(rootView, id);
      if (threeTvLocalAnchorNickName == null) {
        break missingId;
      }

      id = R.id.three_tv_remote1_anchor_nick_name;
      TextView threeTvRemote1AnchorNickName = ViewBindings.findChildViewById(rootView, id);
      if (threeTvRemote1AnchorNickName == null) {
        break missingId;
      }

      id = R.id.three_tv_remote2_anchor_nick_name;
      TextView threeTvRemote2AnchorNickName = ViewBindings.findChildViewById(rootView, id);
      if (threeTvRemote2AnchorNickName == null) {
        break missingId;
      }

      id = R.id.tv_foe_three_pk_gift_count;
      TextView tvFoeThreePkGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoeThreePkGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_foe_three_pk_gift_name;
      TextView tvFoeThreePkGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoeThreePkGiftName == null) {
        break missingId;
      }

      id = R.id.tv_my_three_pk_gift_count;
      TextView tvMyThreePkGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyThreePkGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_my_three_pk_gift_name;
      TextView tvMyThreePkGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyThreePkGiftName == null) {
        break missingId;
      }

      id = R.id.tv_three_pk_count_down_timer;
      TextView tvThreePkCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvThreePkCountDownTimer == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups are non-null; the cast also requires the root
      // to be a ConstraintLayout, and any other root type throws a ClassCastException here instead
      // of the missing-view error.
      return new LayoutLiveCenterAnchorThreePkBinding((ConstraintLayout) rootView, ivThreePkIcon,
          ivThreePkResult, mRlPkProcess, pkThreeProgressbar, rlPkTime, rlThreeProgress,
          threeGiftIcon, threeGiftIcon2, threeGiftIcon3, threeLayoutGift, threeLayoutGift2,
          threeLayoutGift3, threeLocalVideoViewContainer, threeRemote1AnchorSound,
          threeRemote1VideoViewContainer, threeRemote2AnchorSound, threeRemote2VideoViewContainer,
          threeTvLocalAnchorGiftCount, threeTvLocalAnchorGiftCount2, threeTvLocalAnchorGiftCount3,
          threeTvLocalAnchorNickName, threeTvRemote1AnchorNickName, threeTvRemote2AnchorNickName,
          tvFoeThreePkGiftCount, tvFoeThreePkGiftName, tvMyThreePkGiftCount, tvMyThreePkGiftName,
          tvThreePkCountDownTimer);
    }
    // Runs only after a break, and getResourceName turns the numeric id into its
    // package:type/entry name so the message shows which view is missing. It throws if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers see a missing view as a null failure that
    // carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
