/*
 * Binds the layout_live_bottom_audience_toolbar layout to typed fields: a LinearLayout root, a
 * chat text view, three image views, a countdown LinearLayout and its text view. bind looks the
 * six children up by ID in a fixed order and aliases the root as the toolbar field. It throws an
 * exception naming the first ID it cannot find, and the inflate overloads create the tree and end
 * in bind.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;

public final class LayoutLiveBottomAudienceToolbarBinding implements ViewBinding {
  /**
   * Same object as the public toolbar field, reachable here through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final ImageView ivChatBtn;

  @NonNull
  public final ImageView ivGiftBtn;

  @NonNull
  public final ImageView ivMoreBtn;

  @NonNull
  public final LinearLayout llMicWaitCountDown;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvMicWaitCountDown;

  private LayoutLiveBottomAudienceToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChat, @NonNull ImageView ivChatBtn, @NonNull ImageView ivGiftBtn,
      @NonNull ImageView ivMoreBtn, @NonNull LinearLayout llMicWaitCountDown,
      @NonNull LinearLayout toolbar, @NonNull TextView tvMicWaitCountDown) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.ivChatBtn = ivChatBtn;
    this.ivGiftBtn = ivGiftBtn;
    this.ivMoreBtn = ivMoreBtn;
    this.llMicWaitCountDown = llMicWaitCountDown;
    this.toolbar = toolbar;
    this.tvMicWaitCountDown = tvMicWaitCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBottomAudienceToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBottomAudienceToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; this keeps the return value the layout root whatever
    // parent is passed.
    View root = inflater.inflate(R$layout.layout_live_bottom_audience_toolbar, parent, false);
    // parent is @Nullable, but when attachToParent is true it must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBottomAudienceToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that any break carries the failed ID out of the block;
    // if btn_chat is absent the first check breaks and nothing else is searched.
    missingId: {
      id = R$id.btn_chat;
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R$id.iv_chat_btn;
      ImageView ivChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBtn == null) {
        break missingId;
      }

      id = R$id.iv_gift_btn;
      ImageView ivGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBtn == null) {
        break missingId;
      }

      id = R$id.iv_more_btn;
      ImageView ivMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreBtn == null) {
        break missingId;
      }

      id = R$id.ll_mic_wait_count_down;
      LinearLayout llMicWaitCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llMicWaitCountDown == null) {
        break missingId;
      }

      // No lookup for toolbar: it is the root cast to LinearLayout, and a root of another type
      // throws ClassCastException here.
      LinearLayout toolbar = (LinearLayout) rootView;

      id = R$id.tv_mic_wait_count_down;
      TextView tvMicWaitCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvMicWaitCountDown == null) {
        break missingId;
      }

      return new LayoutLiveBottomAudienceToolbarBinding((LinearLayout) rootView, btnChat, ivChatBtn,
          ivGiftBtn, ivMoreBtn, llMicWaitCountDown, toolbar, tvMicWaitCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
