/*
 * Binds the activity_voice_chat_room_anchor layout: two plain views plus four included
 * sub-layouts, each wrapped in its own binding object. bind looks up each child by id in turn. For
 * an included one, it passes the found view to that sub-layout binding's own bind before moving
 * on, so nesting is resolved in one pass. Any absent id aborts with a NullPointerException naming
 * it. The inflate overloads inflate the layout and then defer to bind.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;
import com.tencent.qgame.animplayer.AnimView;

/**
 * Four public fields hold nested bindings, so callers reach the views inside an included
 * sub-layout through that field rather than from this class.
 */
public final class ActivityVoiceChatRoomAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutLiveBottomAnchorToolbarBinding liveBottomAnchorToolbar;

  @NonNull
  public final LayoutLiveBottomChatBinding liveBottomChatToolbar;

  @NonNull
  public final LayoutLiveCenterLeftGiftCommBinding liveCenterComm;

  @NonNull
  public final LinearLayout liveCenterVoiceChat;

  @NonNull
  public final LayoutLiveTopToolbarBinding liveTopToolbar;

  /**
   * Animation view type from the com.tencent.qgame.animplayer package, stored as found; this class
   * does not configure it.
   */
  @NonNull
  public final AnimView playerView;

  private ActivityVoiceChatRoomAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLiveBottomAnchorToolbarBinding liveBottomAnchorToolbar,
      @NonNull LayoutLiveBottomChatBinding liveBottomChatToolbar,
      @NonNull LayoutLiveCenterLeftGiftCommBinding liveCenterComm,
      @NonNull LinearLayout liveCenterVoiceChat, @NonNull LayoutLiveTopToolbarBinding liveTopToolbar,
      @NonNull AnimView playerView) {
    this.rootView = rootView;
    this.liveBottomAnchorToolbar = liveBottomAnchorToolbar;
    this.liveBottomChatToolbar = liveBottomChatToolbar;
    this.liveCenterComm = liveCenterComm;
    this.liveCenterVoiceChat = liveCenterVoiceChat;
    this.liveTopToolbar = liveTopToolbar;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceChatRoomAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceChatRoomAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R$layout.activity_voice_chat_room_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceChatRoomAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the constructor call and lands on the throw, with id holding the id of the
    // failed lookup.
    missingId: {
      id = R$id.live_bottom_anchor_toolbar;
      // Included layouts are fetched as plain View, since only the nested binding needs their
      // concrete type.
      View liveBottomAnchorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomAnchorToolbar == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup, so the sub-layout is processed before the
      // next id here. Any exception it throws passes straight out rather than through this
      // method's missing-view report.
      LayoutLiveBottomAnchorToolbarBinding binding_liveBottomAnchorToolbar = LayoutLiveBottomAnchorToolbarBinding.bind(liveBottomAnchorToolbar);

      id = R$id.live_bottom_chat_toolbar;
      View liveBottomChatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomChatToolbar == null) {
        break missingId;
      }
      LayoutLiveBottomChatBinding binding_liveBottomChatToolbar = LayoutLiveBottomChatBinding.bind(liveBottomChatToolbar);

      id = R$id.live_center_comm;
      View liveCenterComm = ViewBindings.findChildViewById(rootView, id);
      if (liveCenterComm == null) {
        break missingId;
      }
      LayoutLiveCenterLeftGiftCommBinding binding_liveCenterComm = LayoutLiveCenterLeftGiftCommBinding.bind(liveCenterComm);

      id = R$id.live_center_voice_chat;
      LinearLayout liveCenterVoiceChat = ViewBindings.findChildViewById(rootView, id);
      if (liveCenterVoiceChat == null) {
        break missingId;
      }

      id = R$id.live_top_toolbar;
      View liveTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (liveTopToolbar == null) {
        break missingId;
      }
      LayoutLiveTopToolbarBinding binding_liveTopToolbar = LayoutLiveTopToolbarBinding.bind(liveTopToolbar);

      // Example: if playerView is absent, the four included sub-layouts are already bound and
      // liveCenterVoiceChat found, then the break leaves id as R$id.playerView for the message.
      id = R$id.playerView;
      AnimView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or it throws ClassCastException.
      return new ActivityVoiceChatRoomAnchorBinding((ConstraintLayout) rootView,
          binding_liveBottomAnchorToolbar, binding_liveBottomChatToolbar, binding_liveCenterComm,
          liveCenterVoiceChat, binding_liveTopToolbar, playerView);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
