/*
 * Binds the layout_live_bottom_anchor_toolbar layout, a LinearLayout root holding a chat text
 * view, three image views, a LinearLayout and a wait-time text view, to typed fields. bind
 * resolves the six children by ID in order and also exposes the root a second time as the toolbar
 * field before building the binding. The inflate overloads just create the tree and defer to bind.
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

public final class LayoutLiveBottomAnchorToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final ImageView ivConnMicBtn;

  @NonNull
  public final ImageView ivMoreBtn;

  @NonNull
  public final ImageView ivPkBtn;

  @NonNull
  public final LinearLayout llPrivateChat;

  /**
   * toolbar is the same object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvPkWaitTime;

  private LayoutLiveBottomAnchorToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChat, @NonNull ImageView ivConnMicBtn, @NonNull ImageView ivMoreBtn,
      @NonNull ImageView ivPkBtn, @NonNull LinearLayout llPrivateChat,
      @NonNull LinearLayout toolbar, @NonNull TextView tvPkWaitTime) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.ivConnMicBtn = ivConnMicBtn;
    this.ivMoreBtn = ivMoreBtn;
    this.ivPkBtn = ivPkBtn;
    this.llPrivateChat = llPrivateChat;
    this.toolbar = toolbar;
    this.tvPkWaitTime = tvPkWaitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBottomAnchorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding for a tree with no parent; the root's layout_ attributes are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBottomAnchorToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the inflated root, which bind then
    // casts.
    View root = inflater.inflate(R$layout.layout_live_bottom_anchor_toolbar, parent, false);
    // If attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBottomAnchorToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.btn_chat;
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R$id.iv_conn_mic_btn;
      ImageView ivConnMicBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivConnMicBtn == null) {
        break missingId;
      }

      id = R$id.iv_more_btn;
      ImageView ivMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreBtn == null) {
        break missingId;
      }

      id = R$id.iv_pk_btn;
      ImageView ivPkBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPkBtn == null) {
        break missingId;
      }

      id = R$id.ll_private_chat;
      LinearLayout llPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateChat == null) {
        break missingId;
      }

      // The toolbar field takes the root directly instead of a lookup, so this step cannot fail
      // and id is left unchanged.
      LinearLayout toolbar = (LinearLayout) rootView;

      // Lookups resume after the root alias; a missing tv_pk_wait_time is still reported because
      // id is set before the search.
      id = R$id.tv_pk_wait_time;
      TextView tvPkWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPkWaitTime == null) {
        break missingId;
      }

      return new LayoutLiveBottomAnchorToolbarBinding((LinearLayout) rootView, btnChat,
          ivConnMicBtn, ivMoreBtn, ivPkBtn, llPrivateChat, toolbar, tvPkWaitTime);
    }
    // Only a break reaches here, so id names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
