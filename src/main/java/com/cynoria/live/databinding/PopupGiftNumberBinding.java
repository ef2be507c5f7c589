/*
 * Gives typed access to the root and the single container view of R.layout.popup_gift_number. As
 * in the other bindings, inflate builds the tree and passes it to bind, which returns a binding
 * only if the container is present. The root must be a LinearLayout, or the cast in bind throws
 * ClassCastException.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class PopupGiftNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroupContainer;

  private PopupGiftNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroupContainer) {
    this.rootView = rootView;
    this.llGroupContainer = llGroupContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGiftNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGiftNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only when asked; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.popup_gift_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGiftNumberBinding bind(@NonNull View rootView) {
    int id = R.id.ll_group_container;
    LinearLayout llGroupContainer = ViewBindings.findChildViewById(rootView, id);
    // An absent container fails here with its name, for example
    // com.cynoria.live:id/ll_group_container.
    if (llGroupContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the container lookup succeeds, so a missing container is reported
    // before a wrong root type.
    return new PopupGiftNumberBinding((LinearLayout) rootView, llGroupContainer);
  }
}
