/*
 * Gives typed access to a list row holding an avatar image, a level image and a name text under a
 * ConstraintLayout root. inflate creates the row from its layout resource and passes it to bind.
 * bind looks up the three children in order and throws a NullPointerException naming the first one
 * it cannot find, so a returned binding has every field set.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class ItemAudienceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudienceAvatar;

  @NonNull
  public final ImageView ivAudienceLevel;

  @NonNull
  public final TextView tvAudienceName;

  private ItemAudienceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudienceAvatar, @NonNull ImageView ivAudienceLevel,
      @NonNull TextView tvAudienceName) {
    this.rootView = rootView;
    this.ivAudienceAvatar = ivAudienceAvatar;
    this.ivAudienceLevel = ivAudienceLevel;
    this.tvAudienceName = tvAudienceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_audience_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudienceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first miss. If ivAudienceAvatar and tvAudienceName were both absent, the
    // message would name only ivAudienceAvatar.
    missingId: {
      id = R.id.ivAudienceAvatar;
      ImageView ivAudienceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAudienceAvatar == null) {
        break missingId;
      }

      id = R.id.ivAudienceLevel;
      ImageView ivAudienceLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAudienceLevel == null) {
        break missingId;
      }

      id = R.id.tvAudienceName;
      TextView tvAudienceName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups pass, so a root of the
      // wrong type surfaces as ClassCastException rather than as a missing-id message.
      return new ItemAudienceListBinding((ConstraintLayout) rootView, ivAudienceAvatar,
          ivAudienceLevel, tvAudienceName);
    }
    // id still holds the value assigned just before the failed lookup, and that value is turned
    // into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
