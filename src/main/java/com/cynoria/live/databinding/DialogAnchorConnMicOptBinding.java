/*
 * Binds the dialog_anchor_conn_mic_opt layout, whose root is a LinearLayout holding a button, an
 * image and two text views. Either inflate overload ends in bind. bind finds the four children by
 * id in order and builds the binding only when all exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;

/**
 * The constructor is private, so bind is the only way to get an instance, and all four view fields
 * are non-null.
 */
public final class DialogAnchorConnMicOptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMicSwitch;

  @NonNull
  public final ImageView ivAnchorConnMicIcon;

  @NonNull
  public final TextView tvAnchorConnMicSetTips1;

  @NonNull
  public final TextView tvAnchorConnMicSetTips2;

  private DialogAnchorConnMicOptBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMicSwitch, @NonNull ImageView ivAnchorConnMicIcon,
      @NonNull TextView tvAnchorConnMicSetTips1, @NonNull TextView tvAnchorConnMicSetTips2) {
    this.rootView = rootView;
    this.btnMicSwitch = btnMicSwitch;
    this.ivAnchorConnMicIcon = ivAnchorConnMicIcon;
    this.tvAnchorConnMicSetTips1 = tvAnchorConnMicSetTips1;
    this.tvAnchorConnMicSetTips2 = tvAnchorConnMicSetTips2;
  }

  /**
   * Returns LinearLayout rather than View, matching the cast in bind, so callers get the concrete
   * root type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorConnMicOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorConnMicOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. With attachToParent true, the root is added by hand and parent must not
    // be null.
    View root = inflater.inflate(R$layout.dialog_anchor_conn_mic_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorConnMicOptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks to the throw below, with id still set to the failing lookup.
    missingId: {
      id = R$id.btn_mic_switch;
      Button btnMicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnMicSwitch == null) {
        break missingId;
      }

      id = R$id.iv_anchor_conn_mic_icon;
      ImageView ivAnchorConnMicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorConnMicIcon == null) {
        break missingId;
      }

      // Example: if tv_anchor_conn_mic_set_tips1 is missing, the button and image are found first,
      // this id stays in id, and the error reports its resource name.
      id = R$id.tv_anchor_conn_mic_set_tips1;
      TextView tvAnchorConnMicSetTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorConnMicSetTips1 == null) {
        break missingId;
      }

      id = R$id.tv_anchor_conn_mic_set_tips2;
      TextView tvAnchorConnMicSetTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorConnMicSetTips2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here,
      // after all lookups have succeeded.
      return new DialogAnchorConnMicOptBinding((LinearLayout) rootView, btnMicSwitch,
          ivAnchorConnMicIcon, tvAnchorConnMicSetTips1, tvAnchorConnMicSetTips2);
    }
    // getResourceName expands the failed id into its full resource name, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
