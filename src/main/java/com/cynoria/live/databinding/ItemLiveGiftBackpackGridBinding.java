/*
 * Holds typed references to the seven required children of the item_live_gift_backpack_grid layout
 * and to its FrameLayout root. The inflate overloads inflate the layout and pass the root to bind.
 * bind resolves two ImageViews and five TextViews by id in a fixed order, storing the root as both
 * rootView and llGiftGridRoot. The first child not found stops the lookup and raises a
 * NullPointerException naming its id.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class ItemLiveGiftBackpackGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivGiftTag;

  /**
   * The same object as rootView, because bind casts the root rather than searching for it by id.
   */
  @NonNull
  public final FrameLayout llGiftGridRoot;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSelectGiftNumber;

  private ItemLiveGiftBackpackGridBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGiftIcon, @NonNull ImageView ivGiftTag,
      @NonNull FrameLayout llGiftGridRoot, @NonNull TextView tvExpireTime,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice, @NonNull TextView tvNumber,
      @NonNull TextView tvSelectGiftNumber) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.ivGiftTag = ivGiftTag;
    this.llGiftGridRoot = llGiftGridRoot;
    this.tvExpireTime = tvExpireTime;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvNumber = tvNumber;
    this.tvSelectGiftNumber = tvSelectGiftNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveGiftBackpackGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveGiftBackpackGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching, so the inflated root is returned. Attaching
    // is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_gift_backpack_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveGiftBackpackGridBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding the failed id. For example, a missing
    // tv_gift_price leaves id as R.id.tv_gift_price, the message ends with its resource name, and
    // tv_number and tv_select_gift_number are not checked.
    missingId: {
      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_tag;
      ImageView ivGiftTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTag == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after both image views were found.
      FrameLayout llGiftGridRoot = (FrameLayout) rootView;

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_select_gift_number;
      TextView tvSelectGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGiftNumber == null) {
        break missingId;
      }

      // The root is cast again here. rootView and llGiftGridRoot end up as the same object.
      return new ItemLiveGiftBackpackGridBinding((FrameLayout) rootView, ivGiftIcon, ivGiftTag,
          llGiftGridRoot, tvExpireTime, tvGiftName, tvGiftPrice, tvNumber, tvSelectGiftNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
