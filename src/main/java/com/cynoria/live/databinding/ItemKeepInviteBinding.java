/*
 * Holds typed references to the views of the item_keep_invite layout, so callers reach them
 * without repeated id lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind checks each required child by id in a fixed order and builds the immutable holder.
 * The first child not found stops the search and raises a NullPointerException that names its id.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class ItemKeepInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bgGender;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout btnKeepInvite1;

  @NonNull
  public final ImageView ivAnchorHead;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView tvAnchorName;

  private ItemKeepInviteBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bgGender,
      @NonNull LinearLayout btnKeepInvite1, @NonNull ImageView ivAnchorHead,
      @NonNull ImageView ivGender, @NonNull TextView tvAnchorName) {
    this.rootView = rootView;
    this.bgGender = bgGender;
    this.btnKeepInvite1 = btnKeepInvite1;
    this.ivAnchorHead = ivAnchorHead;
    this.ivGender = ivGender;
    this.tvAnchorName = tvAnchorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeepInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeepInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false makes the call
    // return the inflated layout itself. Attaching, if asked, happens next, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_keep_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeepInviteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Every break skips the constructor and lands on the throw below with id still set. For
    // example, if iv_gender is absent, id holds R.id.iv_gender and the message ends with a name in
    // package:type/entry form, such as com.cynoria.live:id/iv_gender.
    missingId: {
      id = R.id.bg_gender;
      FrameLayout bgGender = ViewBindings.findChildViewById(rootView, id);
      if (bgGender == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this throws ClassCastException, but only after
      // bg_gender was found.
      LinearLayout btnKeepInvite = (LinearLayout) rootView;

      id = R.id.iv_anchor_head;
      ImageView ivAnchorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorHead == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      return new ItemKeepInviteBinding((LinearLayout) rootView, bgGender, btnKeepInvite,
          ivAnchorHead, ivGender, tvAnchorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
