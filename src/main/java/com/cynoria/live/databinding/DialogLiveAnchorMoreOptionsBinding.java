/*
 * Exposes the dialog_live_anchor_more_options layout through final fields: its LinearLayout root,
 * a FrameLayout, two ImageViews and five LinearLayouts. Both inflate overloads end in bind, which
 * resolves the eight ids under the root one at a time in declaration order. It calls the private
 * constructor only when each one is present. A lookup that returns null ends binding with a
 * NullPointerException carrying that id's resource name, so a built instance never holds null.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class DialogLiveAnchorMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as FrameLayout, so the view behind btn_win_sound_state must be a FrameLayout or its
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout btnWinSoundState;

  @NonNull
  public final ImageView ivDisableWinSound;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final LinearLayout llBeauty;

  @NonNull
  public final LinearLayout llFlipCamera;

  @NonNull
  public final LinearLayout llMakeup;

  @NonNull
  public final LinearLayout llMicrophone;

  @NonNull
  public final LinearLayout llMirror;

  private DialogLiveAnchorMoreOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnWinSoundState, @NonNull ImageView ivDisableWinSound,
      @NonNull ImageView ivMicrophone, @NonNull LinearLayout llBeauty,
      @NonNull LinearLayout llFlipCamera, @NonNull LinearLayout llMakeup,
      @NonNull LinearLayout llMicrophone, @NonNull LinearLayout llMirror) {
    this.rootView = rootView;
    this.btnWinSoundState = btnWinSoundState;
    this.ivDisableWinSound = ivDisableWinSound;
    this.ivMicrophone = ivMicrophone;
    this.llBeauty = llBeauty;
    this.llFlipCamera = llFlipCamera;
    this.llMakeup = llMakeup;
    this.llMicrophone = llMicrophone;
    this.llMirror = llMirror;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAnchorMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAnchorMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attach is false so the next step decides
    // whether to add the root.
    View root = inflater.inflate(R.layout.dialog_live_anchor_more_options, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAnchorMoreOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_win_sound_state;
      FrameLayout btnWinSoundState = ViewBindings.findChildViewById(rootView, id);
      if (btnWinSoundState == null) {
        break missingId;
      }

      id = R.id.iv_disable_win_sound;
      ImageView ivDisableWinSound = ViewBindings.findChildViewById(rootView, id);
      if (ivDisableWinSound == null) {
        break missingId;
      }

      // Same id name as in the connect-mic binding, but the search covers only views below this
      // root.
      id = R.id.iv_microphone;
      ImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.ll_beauty;
      LinearLayout llBeauty = ViewBindings.findChildViewById(rootView, id);
      if (llBeauty == null) {
        break missingId;
      }

      id = R.id.ll_flip_camera;
      LinearLayout llFlipCamera = ViewBindings.findChildViewById(rootView, id);
      if (llFlipCamera == null) {
        break missingId;
      }

      id = R.id.ll_makeup;
      LinearLayout llMakeup = ViewBindings.findChildViewById(rootView, id);
      if (llMakeup == null) {
        break missingId;
      }

      // Example: with the first six views present but ll_microphone and ll_mirror missing, the
      // block is left here. id is R.id.ll_microphone, and ll_mirror is not looked up.
      id = R.id.ll_microphone;
      LinearLayout llMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (llMicrophone == null) {
        break missingId;
      }

      id = R.id.ll_mirror;
      LinearLayout llMirror = ViewBindings.findChildViewById(rootView, id);
      if (llMirror == null) {
        break missingId;
      }

      // Reached only after all eight lookups, and the root itself must be a LinearLayout or this
      // cast throws ClassCastException.
      return new DialogLiveAnchorMoreOptionsBinding((LinearLayout) rootView, btnWinSoundState,
          ivDisableWinSound, ivMicrophone, llBeauty, llFlipCamera, llMakeup, llMicrophone, llMirror);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
