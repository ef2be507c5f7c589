/*
 * Binds the dialog_random_pking_opt layout, which has a LinearLayout root and one required child,
 * the btn_cancel_match button. The inflate overloads create the tree and call bind, which looks up
 * that single button. bind throws if the button is absent and otherwise returns the finished
 * binding.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;

public final class DialogRandomPkingOptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelMatch;

  private DialogRandomPkingOptBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelMatch) {
    this.rootView = rootView;
    this.btnCancelMatch = btnCancelMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRandomPkingOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRandomPkingOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R$layout.dialog_random_pking_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRandomPkingOptBinding bind(@NonNull View rootView) {
    // With just one required view, no labeled block is needed, and the error is raised inline.
    int id = R$id.btn_cancel_match;
    Button btnCancelMatch = ViewBindings.findChildViewById(rootView, id);
    // A null result means the inflated layout has no btn_cancel_match under rootView.
    if (btnCancelMatch == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root of the layout is not a LinearLayout.
    return new DialogRandomPkingOptBinding((LinearLayout) rootView, btnCancelMatch);
  }
}
