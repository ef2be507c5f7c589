package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;
import com.cynoria.live.widget.LeftGiftsItemLayout;

/**
 * Holds the views of layout_live_center_left_gift_comm, the three side gift banners and the "who entered" strip, included as live_center_comm.
 */
public final class LayoutLiveCenterLeftGiftCommBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeftGiftsItemLayout mGift1;

  @NonNull
  public final LeftGiftsItemLayout mGift2;

  @NonNull
  public final LeftGiftsItemLayout mGift3;

  @NonNull
  public final LinearLayout mLLWhoInto;

  @NonNull
  public final TextView mTvWhoInto;

  private LayoutLiveCenterLeftGiftCommBinding(@NonNull ConstraintLayout rootView, @NonNull LeftGiftsItemLayout mGift1, @NonNull LeftGiftsItemLayout mGift2, @NonNull LeftGiftsItemLayout mGift3, @NonNull LinearLayout mLLWhoInto, @NonNull TextView mTvWhoInto) {
    this.rootView = rootView;
    this.mGift1 = mGift1;
    this.mGift2 = mGift2;
    this.mGift3 = mGift3;
    this.mLLWhoInto = mLLWhoInto;
    this.mTvWhoInto = mTvWhoInto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveCenterLeftGiftCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveCenterLeftGiftCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_center_left_gift_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveCenterLeftGiftCommBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mGift1;
      LeftGiftsItemLayout mGift1 = ViewBindings.findChildViewById(rootView, id);
      if (mGift1 == null) {
        break missingId;
      }

      id = R.id.mGift2;
      LeftGiftsItemLayout mGift2 = ViewBindings.findChildViewById(rootView, id);
      if (mGift2 == null) {
        break missingId;
      }

      id = R.id.mGift3;
      LeftGiftsItemLayout mGift3 = ViewBindings.findChildViewById(rootView, id);
      if (mGift3 == null) {
        break missingId;
      }

      id = R.id.mLLWhoInto;
      LinearLayout mLLWhoInto = ViewBindings.findChildViewById(rootView, id);
      if (mLLWhoInto == null) {
        break missingId;
      }

      id = R.id.mTvWhoInto;
      TextView mTvWhoInto = ViewBindings.findChildViewById(rootView, id);
      if (mTvWhoInto == null) {
        break missingId;
      }

      return new LayoutLiveCenterLeftGiftCommBinding((ConstraintLayout) rootView, mGift1, mGift2, mGift3, mLLWhoInto, mTvWhoInto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
