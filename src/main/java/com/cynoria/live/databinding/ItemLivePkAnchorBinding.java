/*
 * Binds the item_live_pk_anchor layout to typed fields: a LinearLayout root plus one button, three
 * images and two text views found under it. Both inflate overloads create the view tree and hand
 * it to bind. bind looks each child up by ID and either builds the binding or throws for the first
 * ID it cannot find.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;

public final class ItemLivePkAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInvitePk;

  @NonNull
  public final ImageView ivAnchorWealthLevel;

  @NonNull
  public final ImageView ivFancyNumber;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserNickName;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemLivePkAnchorBinding(@NonNull LinearLayout rootView, @NonNull Button btnInvitePk,
      @NonNull ImageView ivAnchorWealthLevel, @NonNull ImageView ivFancyNumber,
      @NonNull ImageView ivUserAvatar, @NonNull TextView tvUserId,
      @NonNull TextView tvUserNickName) {
    this.rootView = rootView;
    this.btnInvitePk = btnInvitePk;
    this.ivAnchorWealthLevel = ivAnchorWealthLevel;
    this.ivFancyNumber = ivFancyNumber;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserId = tvUserId;
    this.tvUserNickName = tvUserNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePkAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePkAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent, which
    // bind needs; parent only supplies layout parameters.
    View root = inflater.inflate(R$layout.item_live_pk_anchor, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePkAnchorBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the ID that failed; lookups
    // run in field order, so only the first missing view is reported.
    missingId: {
      id = R$id.btn_invite_pk;
      Button btnInvitePk = ViewBindings.findChildViewById(rootView, id);
      if (btnInvitePk == null) {
        break missingId;
      }

      id = R$id.iv_anchor_wealth_level;
      ImageView ivAnchorWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorWealthLevel == null) {
        break missingId;
      }

      id = R$id.iv_fancy_number;
      ImageView ivFancyNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivFancyNumber == null) {
        break missingId;
      }

      id = R$id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R$id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R$id.tv_user_nick_name;
      TextView tvUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemLivePkAnchorBinding((LinearLayout) rootView, btnInvitePk, ivAnchorWealthLevel,
          ivFancyNumber, ivUserAvatar, tvUserId, tvUserNickName);
    }
    // getResourceName yields the package:type/entry form, so a missing iv_fancy_number gives a
    // message ending in id/iv_fancy_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
