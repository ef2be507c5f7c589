/*
 * Binds a layout whose root is itself a single ImageView, exposing that one view both as the root
 * and as ivAvatar. inflate builds the view and bind wraps it without any child lookup.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynoria.live.R;

public final class ItemAudienceAvatarBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivAvatar;

  private ItemAudienceAvatarBinding(@NonNull ImageView rootView, @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudienceAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudienceAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_audience_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudienceAvatarBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here. A root
    // of any other type fails instead at the ImageView cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivAvatar = (ImageView) rootView;

    // Both arguments are the same object, so getRoot() and ivAvatar can be used interchangeably.
    return new ItemAudienceAvatarBinding((ImageView) rootView, ivAvatar);
  }
}
