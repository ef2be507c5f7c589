/*
 * Wraps the inflated live room layout so callers reach its views through typed final fields
 * instead of repeated lookups. The inflate overloads create the view tree from the layout resource
 * and pass it to bind. bind resolves each required child in a fixed order, wraps included
 * sub-layouts in their own binding objects, and then calls the private constructor. If a view
 * cannot be found, binding stops at once with a NullPointerException naming that view's resource,
 * so a constructed instance never holds a null field. The root is a ConstraintLayout and is also
 * exposed as the main field.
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

/**
 * Every public field is final and is set once in the constructor, so a binding reflects the view
 * tree as it was at bind time. Fields whose types end in Binding hold nested bindings for included
 * layouts rather than raw views.
 */
public final class FragmentLiveRoomBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TXCloudVideoView anchorVideoViewContainer;

  @NonNull
  public final LayoutLiveCenterRightUserMicBinding audienceMicVideoView;

  @NonNull
  public final ConstraintLayout controlContainer;

  @NonNull
  public final FrameLayout flDanmakuContainer;

  @NonNull
  public final LayoutLiveCenterAnchorFourPkBinding fourAnchorMicVideoView;

  @NonNull
  public final LinearLayout layoutAnnouncement;

  @NonNull
  public final LayoutLiveBottomAudienceToolbarBinding liveBottomAudienceToolbar;

  @NonNull
  public final LayoutLiveBottomChatBinding liveBottomChatToolbar;

  @NonNull
  public final LayoutLiveCenterLeftGiftCommBinding liveCenterComm;

  @NonNull
  public final LayoutLiveTopToolbarBinding liveTopToolbar;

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
   * Private so that instances come only from bind, which has already checked each argument for
   * null before calling this.
   */
  private FragmentLiveRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TXCloudVideoView anchorVideoViewContainer,
      @NonNull LayoutLiveCenterRightUserMicBinding audienceMicVideoView,
      @NonNull ConstraintLayout controlContainer, @NonNull FrameLayout flDanmakuContainer,
      @NonNull LayoutLiveCenterAnchorFourPkBinding fourAnchorMicVideoView,
      @NonNull LinearLayout layoutAnnouncement,
      @NonNull LayoutLiveBottomAudienceToolbarBinding liveBottomAudienceToolbar,
      @NonNull LayoutLiveBottomChatBinding liveBottomChatToolbar,
      @NonNull LayoutLiveCenterLeftGiftCommBinding liveCenterComm,
      @NonNull LayoutLiveTopToolbarBinding liveTopToolbar, @NonNull ConstraintLayout main,
      @NonNull SVGAImageView mountPlayerView, @NonNull FrameLayout mountViewContainer,
      @NonNull AnimView playerView, @NonNull LayoutLiveCenterAnchorThreePkBinding threeAnchorMicVideoView,
      @NonNull TextView tvAnnouncement, @NonNull LayoutLiveCenterAnchorTwoPkBinding twoAnchorMicVideoView) {
    this.rootView = rootView;
    this.anchorVideoViewContainer = anchorVideoViewContainer;
    this.audienceMicVideoView = audienceMicVideoView;
    this.controlContainer = controlContainer;
    this.flDanmakuContainer = flDanmakuContainer;
    this.fourAnchorMicVideoView = fourAnchorMicVideoView;
    this.layoutAnnouncement = layoutAnnouncement;
    this.liveBottomAudienceToolbar = liveBottomAudienceToolbar;
    this.liveBottomChatToolbar = liveBottomChatToolbar;
    this.liveCenterComm = liveCenterComm;
    this.liveTopToolbar = liveTopToolbar;
    this.main = main;
    this.mountPlayerView = mountPlayerView;
    this.mountViewContainer = mountViewContainer;
    this.playerView = playerView;
    this.threeAnchorMicVideoView = threeAnchorMicVideoView;
    this.tvAnnouncement = tvAnnouncement;
    this.twoAnchorMicVideoView = twoAnchorMicVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent, so the returned root is unattached and its layout attributes
   * are not resolved against any parent.
   */
  @NonNull
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; passing parent still lets the root's layout
    // attributes be resolved against it, and the attach is done afterwards by addView, so bind
    // sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be this layout's ConstraintLayout root, and the casts throw
   * ClassCastException otherwise. Lookups run in field order and the first miss wins: if both
   * control_container and playerView were absent, the message would name control_container,
   * because the playerView check is never reached.
   */
  @NonNull
  public static FragmentLiveRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so after break jumps out the variable still holds
    // the id that failed, and the code below the block can report it.
    missingId: {
      id = R.id.anchor_video_view_container;
      TXCloudVideoView anchorVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (anchorVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.audience_mic_video_view;
      View audienceMicVideoView = ViewBindings.findChildViewById(rootView, id);
      if (audienceMicVideoView == null) {
        break missingId;
      }
      // The included layout is found as a plain View and wrapped by its own binding class. That
      // class checks the sub-layout's children and can throw for a view missing inside it before
      // this method reaches the later ids.
      LayoutLiveCenterRightUserMicBinding binding_audienceMicVideoView = LayoutLiveCenterRightUserMicBinding.bind(audienceMicVideoView);

      id = R.id.control_container;
      ConstraintLayout controlContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlContainer == null) {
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

      id = R.id.live_bottom_audience_toolbar;
      View liveBottomAudienceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomAudienceToolbar == null) {
        break missingId;
      }
      LayoutLiveBottomAudienceToolbarBinding binding_liveBottomAudienceToolbar = LayoutLiveBottomAudienceToolbarBinding.bind(liveBottomAudienceToolbar);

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

      // main is the root itself rather than a looked-up child, so it needs no null check and can
      // never be the reported missing id.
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

      // Reached only when every lookup succeeded. rootView is passed both as the private root and
      // as main, so getRoot() and main refer to the same ConstraintLayout.
      return new FragmentLiveRoomBinding((ConstraintLayout) rootView, anchorVideoViewContainer,
          binding_audienceMicVideoView, controlContainer, flDanmakuContainer,
          binding_fourAnchorMicVideoView, layoutAnnouncement, binding_liveBottomAudienceToolbar,
          binding_liveBottomChatToolbar, binding_liveCenterComm, binding_liveTopToolbar, main,
          mountPlayerView, mountViewContainer, playerView, binding_threeAnchorMicVideoView,
          tvAnnouncement, binding_twoAnchorMicVideoView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view was missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a caller that binds while creating its views will crash on a
    // layout mismatch unless it catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
