/*
 * Binds the item_live_cover layout, whose ConstraintLayout root carries an image and a text child.
 * bind stores the root twice, as rootView and as clLiveCoverItem, and then resolves the two
 * children by id. A missing child raises a NullPointerException naming it.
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

public final class ItemLiveCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clLiveCoverItem;

  @NonNull
  public final ImageView ivLiveCover;

  @NonNull
  public final TextView tvAuditState;

  private ItemLiveCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLiveCoverItem, @NonNull ImageView ivLiveCover,
      @NonNull TextView tvAuditState) {
    this.rootView = rootView;
    this.clLiveCoverItem = clLiveCoverItem;
    this.ivLiveCover = ivLiveCover;
    this.tvAuditState = tvAuditState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching returns the layout's own root with params from
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_live_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCoverBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException before any missing child could be reported.
      ConstraintLayout clLiveCoverItem = (ConstraintLayout) rootView;

      // If iv_live_cover is absent, id stays R.id.iv_live_cover, and tv_audit_state is never
      // checked.
      id = R.id.iv_live_cover;
      ImageView ivLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCover == null) {
        break missingId;
      }

      id = R.id.tv_audit_state;
      TextView tvAuditState = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditState == null) {
        break missingId;
      }

      return new ItemLiveCoverBinding((ConstraintLayout) rootView, clLiveCoverItem, ivLiveCover,
          tvAuditState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
