/*
 * Holds typed, final handles to the dialog_conn_mic_opt layout: a LinearLayout root, four
 * LinearLayout children named as buttons, two ImageViews and three TextViews. Each inflate
 * overload inflates the layout detached and passes the result to bind, which resolves all nine ids
 * below the root in declaration order. The constructor runs only after every lookup succeeded. The
 * first failed lookup ends binding with a NullPointerException that names its id, so callers never
 * see a half-filled binding.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class DialogConnMicOptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view under btn_break_conn_mic must be a LinearLayout or the
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnBreakConnMic;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final LinearLayout btnMicrophone;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final TextView tvAudienceNickname;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvMicrophone;

  private DialogConnMicOptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBreakConnMic, @NonNull LinearLayout btnCamera,
      @NonNull LinearLayout btnClose, @NonNull LinearLayout btnMicrophone,
      @NonNull ImageView ivCamera, @NonNull ImageView ivMicrophone,
      @NonNull TextView tvAudienceNickname, @NonNull TextView tvCamera,
      @NonNull TextView tvMicrophone) {
    this.rootView = rootView;
    this.btnBreakConnMic = btnBreakConnMic;
    this.btnCamera = btnCamera;
    this.btnClose = btnClose;
    this.btnMicrophone = btnMicrophone;
    this.ivCamera = ivCamera;
    this.ivMicrophone = ivMicrophone;
    this.tvAudienceNickname = tvAudienceNickname;
    this.tvCamera = tvCamera;
    this.tvMicrophone = tvMicrophone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnMicOptBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent layout params, not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnMicOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater only reads parent's layout params, and attaching happens
    // below when asked.
    View root = inflater.inflate(R.layout.dialog_conn_mic_opt, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnMicOptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_break_conn_mic;
      LinearLayout btnBreakConnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnBreakConnMic == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      // Example: if btn_close and tv_microphone are both missing, the two earlier lookups succeed.
      // The block is left here with id set to R.id.btn_close, and tv_microphone is never checked.
      id = R.id.btn_close;
      LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_microphone;
      LinearLayout btnMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (btnMicrophone == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_microphone;
      ImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.tv_audience_nickname;
      TextView tvAudienceNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceNickname == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_microphone;
      TextView tvMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophone == null) {
        break missingId;
      }

      // All nine locals are non-null at this point, and the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new DialogConnMicOptBinding((LinearLayout) rootView, btnBreakConnMic, btnCamera,
          btnClose, btnMicrophone, ivCamera, ivMicrophone, tvAudienceNickname, tvCamera,
          tvMicrophone);
    }
    // id names whichever lookup broke out, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
