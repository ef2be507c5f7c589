/*
 * Wraps the anchor-side live room layout so callers reach its views through typed final fields
 * instead of repeated lookups. inflate builds the view tree from R.layout.activity_live_anchor and
 * hands its root to bind. bind resolves each required id in a fixed order and wraps every included
 * section in its own binding object before it calls the private constructor. The first missing
 * view stops the build with an exception naming its id, so a returned instance never holds a null
 * field. The fields are final and are not reassigned after construction.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityLiveAnchorBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it, and the casts in bind mean the layout's top-level
   * view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TXCloudVideoView anchorVideoViewContainer;

  /**
   * Holds a nested binding rather than a raw View, so the included layout's own views are reached
   * through that binding's fields; the other Layout...Binding fields work the same way.
   */
  @NonNull
  public final LayoutLiveCenterRightUserMicBinding audienceMicVideoView;

  @NonNull
  public final ConstraintLayout clFaceBeauty;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final FrameLayout flDanmakuContainer;

  @NonNull
  public final LayoutLiveCenterAnchorFourPkBinding fourAnchorMicVideoView;

  @NonNull
  public final LinearLayout layoutAnnouncement;

  @NonNull
  public final LayoutLiveBottomAnchorToolbarBinding liveBottomAnchorToolbar;

  @NonNull
  public final LayoutLiveBottomChatBinding liveBottomChatToolbar;

  @NonNull
  public final LayoutLiveCenterLeftGiftCommBinding liveCenterComm;

  @NonNull
  public final LayoutLiveTopToolbarBinding liveTopToolbar;

  @NonNull
  public final LinearLayout llFaceBeautyLayout;

  /**
   * Refers to the root itself, not a child: bind takes it from the cast of rootView without any id
   * lookup, so main == getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SVGAImageView mountPlayerView;

  @NonNull
  public final FrameLayout mountViewContainer;

  @NonNull
  public final AnimView playerView;

  @NonNull
  public final LayoutLiveCenterAnchorThreePkBinding threeAnchorMicVideoView;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final LayoutLiveCenterAnchorTwoPkBinding twoAnchorMicVideoView;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it only
   * stores the references it is given.
   */
  private ActivityLiveAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TXCloudVideoView anchorVideoViewContainer,
      @NonNull LayoutLiveCenterRightUserMicBinding audienceMicVideoView,
      @NonNull ConstraintLayout clFaceBeauty, @NonNull TextView closeButton,
      @NonNull FrameLayout flDanmakuContainer,
      @NonNull LayoutLiveCenterAnchorFourPkBinding fourAnchorMicVideoView,
      @NonNull LinearLayout layoutAnnouncement,
      @NonNull LayoutLiveBottomAnchorToolbarBinding liveBottomAnchorToolbar,
      @NonNull LayoutLiveBottomChatBinding liveBottomChatToolbar,
      @NonNull LayoutLiveCenterLeftGiftCommBinding liveCenterComm,
      @NonNull LayoutLiveTopToolbarBinding liveTopToolbar,
      @NonNull LinearLayout llFaceBeautyLayout, @NonNull ConstraintLayout main,
      @NonNull SVGAImageView mountPlayerView, @NonNull FrameLayout mountViewContainer,
      @NonNull AnimView playerView,
      @NonNull LayoutLiveCenterAnchorThreePkBinding threeAnchorMicVideoView,
      @NonNull TextView tvAnnouncement,
      @NonNull LayoutLiveCenterAnchorTwoPkBinding twoAnchorMicVideoView) {
    this.rootView = rootView;
    this.anchorVideoViewContainer = anchorVideoViewContainer;
    this.audienceMicVideoView = audienceMicVideoView;
    this.clFaceBeauty = clFaceBeauty;
    this.closeButton = closeButton;
    this.flDanmakuContainer = flDanmakuContainer;
    this.fourAnchorMicVideoView = fourAnchorMicVideoView;
    this.layoutAnnouncement = layoutAnnouncement;
    this.liveBottomAnchorToolbar = liveBottomAnchorToolbar;
    this.liveBottomChatToolbar = liveBottomChatToolbar;
    this.liveCenterComm = liveCenterComm;
    this.liveTopToolbar = liveTopToolbar;
    this.llFaceBeautyLayout = llFaceBeautyLayout;
    this.main = main;
    this.mountPlayerView = mountPlayerView;
    this.mountViewContainer = mountViewContainer;
    this.playerView = playerView;
    this.threeAnchorMicVideoView = threeAnchorMicVideoView;
    this.tvAnnouncement = tvAnnouncement;
    this.twoAnchorMicVideoView = twoAnchorMicVideoView;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers need no cast to use
   * constraint-specific APIs on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the parent is used only to build layout params for the
    // root, and inflate returns the layout's own root rather than the parent; attaching is done by
    // hand below so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_live_anchor, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, because
    // parent.addView is called without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveAnchorBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labeled block knows which view
    // was missing.
    int id;
    // Each failed lookup breaks out of this block, and success returns from inside it, so falling
    // out of the block always means one view was missing.
    missingId: {
      id = R.id.anchor_video_view_container;
      // Checks run in field order and stop at the first failure: if both
      // anchor_video_view_container and close_button are absent, the break happens here and the
      // message names only this id.
      TXCloudVideoView anchorVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (anchorVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.audience_mic_video_view;
      View audienceMicVideoView = ViewBindings.findChildViewById(rootView, id);
      if (audienceMicVideoView == null) {
        break missingId;
      }
      // The included root is passed to its binding class only after the null check, so the nested
      // bind always receives a real view.
      LayoutLiveCenterRightUserMicBinding binding_audienceMicVideoView = LayoutLiveCenterRightUserMicBinding.bind(audienceMicVideoView);

      id = R.id.cl_face_beauty;
      ConstraintLayout clFaceBeauty = ViewBindings.findChildViewById(rootView, id);
      if (clFaceBeauty == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fl_danmaku_container;
      FrameLayout flDanmakuContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDanmakuContainer == null) {
        break missingId;
      }

      id = R.id.four_anchor_mic_video_view;
      View fourAnchorMicVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fourAnchorMicVideoView == null) {
        break missingId;
      }
      LayoutLiveCenterAnchorFourPkBinding binding_fourAnchorMicVideoView = LayoutLiveCenterAnchorFourPkBinding.bind(fourAnchorMicVideoView);

      id = R.id.layout_announcement;
      LinearLayout layoutAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncement == null) {
        break missingId;
      }

      id = R.id.live_bottom_anchor_toolbar;
      View liveBottomAnchorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomAnchorToolbar == null) {
        break missingId;
      }
      LayoutLiveBottomAnchorToolbarBinding binding_liveBottomAnchorToolbar = LayoutLiveBottomAnchorToolbarBinding.bind(liveBottomAnchorToolbar);

      id = R.id.live_bottom_chat_toolbar;
      View liveBottomChatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomChatToolbar == null) {
        break missingId;
      }
      LayoutLiveBottomChatBinding binding_liveBottomChatToolbar = LayoutLiveBottomChatBinding.bind(liveBottomChatToolbar);

      id = R.id.live_center_comm;
      View liveCenterComm = ViewBindings.findChildViewById(rootView, id);
      if (liveCenterComm == null) {
        break missingId;
      }
      LayoutLiveCenterLeftGiftCommBinding binding_liveCenterComm = LayoutLiveCenterLeftGiftCommBinding.bind(liveCenterComm);

      id = R.id.live_top_toolbar;
      View liveTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (liveTopToolbar == null) {
        break missingId;
      }
      LayoutLiveTopToolbarBinding binding_liveTopToolbar = LayoutLiveTopToolbarBinding.bind(liveTopToolbar);

      id = R.id.ll_face_beauty_layout;
      LinearLayout llFaceBeautyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFaceBeautyLayout == null) {
        break missingId;
      }

      // No lookup here: main is the cast root itself. A root that is not a ConstraintLayout ends
      // bind at this cast with a ClassCastException, even if later views are also missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mount_player_view;
      SVGAImageView mountPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mountPlayerView == null) {
        break missingId;
      }

      id = R.id.mount_view_container;
      FrameLayout mountViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mountViewContainer == null) {
        break missingId;
      }

      id = R.id.playerView;
      AnimView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.three_anchor_mic_video_view;
      View threeAnchorMicVideoView = ViewBindings.findChildViewById(rootView, id);
      if (threeAnchorMicVideoView == null) {
        break missingId;
      }
      LayoutLiveCenterAnchorThreePkBinding binding_threeAnchorMicVideoView = LayoutLiveCenterAnchorThreePkBinding.bind(threeAnchorMicVideoView);

      id = R.id.tv_announcement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.two_anchor_mic_video_view;
      View twoAnchorMicVideoView = ViewBindings.findChildViewById(rootView, id);
      if (twoAnchorMicVideoView == null) {
        break missingId;
      }
      LayoutLiveCenterAnchorTwoPkBinding binding_twoAnchorMicVideoView = LayoutLiveCenterAnchorTwoPkBinding.bind(twoAnchorMicVideoView);

      // Reached only when every lookup succeeded; rootView is cast again, giving the same object
      // already stored as main.
      return new ActivityLiveAnchorBinding((ConstraintLayout) rootView, anchorVideoViewContainer,
          binding_audienceMicVideoView, clFaceBeauty, closeButton, flDanmakuContainer,
          binding_fourAnchorMicVideoView, layoutAnnouncement, binding_liveBottomAnchorToolbar,
          binding_liveBottomChatToolbar, binding_liveCenterComm, binding_liveTopToolbar,
          llFaceBeautyLayout, main, mountPlayerView, mountViewContainer, playerView,
          binding_threeAnchorMicVideoView, tvAnnouncement, binding_twoAnchorMicVideoView);
    }
    // getResourceName turns the saved int id into its package:type/entry name, so the message
    // shows a readable id such as one ending in id/close_button instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller that catches only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
