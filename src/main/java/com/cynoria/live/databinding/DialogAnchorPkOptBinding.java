/*
 * Binds the dialog_anchor_pk_opt layout: a switch, a tab strip and a ViewPager2 under a
 * LinearLayout root. bind resolves the three by id in order and throws a NullPointerException
 * naming the first one absent. Both inflate overloads end in bind.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;

public final class DialogAnchorPkOptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch pkSwitchButton;

  /**
   * Material TabLayout, stored only as a reference. No pairing with pkViewPager happens in this
   * class.
   */
  @NonNull
  public final TabLayout pkTabLayout;

  @NonNull
  public final ViewPager2 pkViewPager;

  private DialogAnchorPkOptBinding(@NonNull LinearLayout rootView,
      @NonNull Switch pkSwitchButton, @NonNull TabLayout pkTabLayout,
      @NonNull ViewPager2 pkViewPager) {
    this.rootView = rootView;
    this.pkSwitchButton = pkSwitchButton;
    this.pkTabLayout = pkTabLayout;
    this.pkViewPager = pkViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorPkOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorPkOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R$layout.dialog_anchor_pk_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorPkOptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup and falls through to the throw.
    missingId: {
      id = R$id.pk_switch_button;
      Switch pkSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (pkSwitchButton == null) {
        break missingId;
      }

      id = R$id.pkTabLayout;
      // A view under this id that is not a TabLayout fails with ClassCastException here, not with
      // the missing-view message.
      TabLayout pkTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkTabLayout == null) {
        break missingId;
      }

      id = R$id.pkViewPager;
      ViewPager2 pkViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pkViewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogAnchorPkOptBinding((LinearLayout) rootView, pkSwitchButton, pkTabLayout,
          pkViewPager);
    }
    // Example: if pkViewPager is missing, the switch and tabs are found first, and the message
    // ends with the full resource name of R$id.pkViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
