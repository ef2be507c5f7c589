/*
 * Holds typed references to the eight required children of the item_live_chat_bak layout and to
 * its LinearLayout root. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up six ImageViews and then two TextViews, one id at a time, and only builds the holder
 * when all of them exist. A missing child ends the lookup and raises a NullPointerException
 * carrying that child's resource name.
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

import com.cynoria.live.R;

public final class ItemLiveChatBakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFancyNumber;

  @NonNull
  public final ImageView ivFansClub;

  @NonNull
  public final ImageView ivIsNoble;

  @NonNull
  public final ImageView ivRoomManager;

  @NonNull
  public final ImageView ivSuperManger;

  @NonNull
  public final ImageView ivWealthLevel;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private ItemLiveChatBakBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFancyNumber,
      @NonNull ImageView ivFansClub, @NonNull ImageView ivIsNoble, @NonNull ImageView ivRoomManager,
      @NonNull ImageView ivSuperManger, @NonNull ImageView ivWealthLevel,
      @NonNull TextView tvChatContent, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivFancyNumber = ivFancyNumber;
    this.ivFansClub = ivFansClub;
    this.ivIsNoble = ivIsNoble;
    this.ivRoomManager = ivRoomManager;
    this.ivSuperManger = ivSuperManger;
    this.ivWealthLevel = ivWealthLevel;
    this.tvChatContent = tvChatContent;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChatBakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChatBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params yet returns
    // the layout itself. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_live_chat_bak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChatBakBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The ids are checked in declaration order, and only the first missing one is reported. For
    // example, if both iv_room_manager and tv_nick_name are absent, the loop breaks at
    // iv_room_manager, id keeps R.id.iv_room_manager, and tv_nick_name is never looked up.
    missingId: {
      id = R.id.iv_fancy_number;
      ImageView ivFancyNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivFancyNumber == null) {
        break missingId;
      }

      id = R.id.iv_fans_club;
      ImageView ivFansClub = ViewBindings.findChildViewById(rootView, id);
      if (ivFansClub == null) {
        break missingId;
      }

      id = R.id.iv_is_noble;
      ImageView ivIsNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivIsNoble == null) {
        break missingId;
      }

      id = R.id.iv_room_manager;
      ImageView ivRoomManager = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomManager == null) {
        break missingId;
      }

      id = R.id.iv_super_manger;
      ImageView ivSuperManger = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperManger == null) {
        break missingId;
      }

      id = R.id.iv_wealth_level;
      ImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root is cast without an id check, so a root that is not a LinearLayout throws
      // ClassCastException here, after all eight lookups succeeded.
      return new ItemLiveChatBakBinding((LinearLayout) rootView, ivFancyNumber, ivFansClub,
          ivIsNoble, ivRoomManager, ivSuperManger, ivWealthLevel, tvChatContent, tvNickName);
    }
    // Uses the id left by the failed step to build the name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
