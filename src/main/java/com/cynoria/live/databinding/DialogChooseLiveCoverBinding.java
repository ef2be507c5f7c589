/*
 * Binds the dialog_choose_live_cover layout, whose LinearLayout root holds one required
 * RecyclerView. inflate calls bind, and bind either returns a binding with both references or
 * throws a NullPointerException naming the absent id.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class DialogChooseLiveCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLiveCoverImg;

  private DialogChooseLiveCoverBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLiveCoverImg) {
    this.rootView = rootView;
    this.rvLiveCoverImg = rvLiveCoverImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseLiveCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseLiveCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_live_cover, parent, false);
    // A true flag needs a non-null parent, since the inflate call above only borrows parent for
    // layout params and never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseLiveCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvLiveCoverImg;
      RecyclerView rvLiveCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveCoverImg == null) {
        break missingId;
      }

      // Reached only when rvLiveCoverImg was found, and the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new DialogChooseLiveCoverBinding((LinearLayout) rootView, rvLiveCoverImg);
    }
    // With a single lookup, the only id that can reach here is R.id.rvLiveCoverImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
