/*
 * Binds the views of the activity_prepare_live layout to typed final fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up sixteen child views by id in a fixed order and builds the object only when every one is
 * found. The first absent id aborts with a NullPointerException naming that id. The object holds
 * no state beyond these view references, all tied to one inflated hierarchy.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object exists.
 */
public final class ActivityPrepareLiveBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root has another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clFaceBeauty;

  @NonNull
  public final ConstraintLayout editLiveNameLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLiveCover;

  @NonNull
  public final AppCompatEditText liveTitle;

  @NonNull
  public final FrameLayout llFaceBeautyLayout;

  @NonNull
  public final LinearLayout llLiveControl;

  @NonNull
  public final LinearLayout llLocationSwitch;

  /**
   * Video view type from the com.tencent.rtmp.ui package; this binding only holds the reference
   * and does not configure it.
   */
  @NonNull
  public final TXCloudVideoView localVideoViewContainer;

  @NonNull
  public final Button startLiveBtn;

  @NonNull
  public final TextView tvBeautyBtn;

  @NonNull
  public final TextView tvChangeCoverBtn;

  @NonNull
  public final TextView tvLiveCameraFlipBtn;

  @NonNull
  public final TextView tvLocationCity;

  @NonNull
  public final TextView tvMakeupBtn;

  /**
   * Takes the views in the same order bind found them. It only stores references and runs no
   * checks of its own.
   */
  private ActivityPrepareLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout clFaceBeauty,
      @NonNull ConstraintLayout editLiveNameLayout, @NonNull ImageView ivClose,
      @NonNull ImageView ivLiveCover, @NonNull AppCompatEditText liveTitle,
      @NonNull FrameLayout llFaceBeautyLayout, @NonNull LinearLayout llLiveControl,
      @NonNull LinearLayout llLocationSwitch, @NonNull TXCloudVideoView localVideoViewContainer,
      @NonNull Button startLiveBtn, @NonNull TextView tvBeautyBtn,
      @NonNull TextView tvChangeCoverBtn, @NonNull TextView tvLiveCameraFlipBtn,
      @NonNull TextView tvLocationCity, @NonNull TextView tvMakeupBtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clFaceBeauty = clFaceBeauty;
    this.editLiveNameLayout = editLiveNameLayout;
    this.ivClose = ivClose;
    this.ivLiveCover = ivLiveCover;
    this.liveTitle = liveTitle;
    this.llFaceBeautyLayout = llFaceBeautyLayout;
    this.llLiveControl = llLiveControl;
    this.llLocationSwitch = llLocationSwitch;
    this.localVideoViewContainer = localVideoViewContainer;
    this.startLiveBtn = startLiveBtn;
    this.tvBeautyBtn = tvBeautyBtn;
    this.tvChangeCoverBtn = tvChangeCoverBtn;
    this.tvLiveCameraFlipBtn = tvLiveCameraFlipBtn;
    this.tvLocationCity = tvLocationCity;
    this.tvMakeupBtn = tvMakeupBtn;
  }

  /**
   * Returns the same object bind received, which is the root inflate created, for the caller to
   * place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityPrepareLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters, then adds the root
   * by hand when attachToParent is true. That case needs a non-null parent, or the addView call
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityPrepareLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because, with true, inflate would return the parent instead of
    // the layout root, and bind would search the wrong tree.
    View root = inflater.inflate(R$layout.activity_prepare_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well as on one from inflate.
   */
  @NonNull
  public static ActivityPrepareLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the id whose lookup failed.
    missingId: {
      id = R$id.bottom_layout;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when nothing matches. A view under this id with another type throws
      // ClassCastException at this assignment instead.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R$id.cl_face_beauty;
      ConstraintLayout clFaceBeauty = ViewBindings.findChildViewById(rootView, id);
      if (clFaceBeauty == null) {
        break missingId;
      }

      id = R$id.edit_live_name_layout;
      ConstraintLayout editLiveNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLiveNameLayout == null) {
        break missingId;
      }

      id = R$id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R$id.iv_live_cover;
      ImageView ivLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCover == null) {
        break missingId;
      }

      // Example: if the layout lacks live_title, the five earlier lookups succeed, id is set to
      // R$id.live_title, the null check breaks out, and the message ends with that id's resource
      // name.
      id = R$id.live_title;
      AppCompatEditText liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R$id.ll_face_beauty_layout;
      FrameLayout llFaceBeautyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFaceBeautyLayout == null) {
        break missingId;
      }

      id = R$id.ll_live_control;
      LinearLayout llLiveControl = ViewBindings.findChildViewById(rootView, id);
      if (llLiveControl == null) {
        break missingId;
      }

      id = R$id.ll_location_switch;
      LinearLayout llLocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llLocationSwitch == null) {
        break missingId;
      }

      id = R$id.local_video_view_container;
      TXCloudVideoView localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = R$id.start_live_btn;
      Button startLiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (startLiveBtn == null) {
        break missingId;
      }

      id = R$id.tv_beauty_btn;
      TextView tvBeautyBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautyBtn == null) {
        break missingId;
      }

      id = R$id.tv_change_cover_btn;
      TextView tvChangeCoverBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCoverBtn == null) {
        break missingId;
      }

      id = R$id.tv_live_camera_flip_btn;
      TextView tvLiveCameraFlipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCameraFlipBtn == null) {
        break missingId;
      }

      id = R$id.tv_location_city;
      TextView tvLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCity == null) {
        break missingId;
      }

      id = R$id.tv_makeup_btn;
      TextView tvMakeupBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeupBtn == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast needs a ConstraintLayout
      // root.
      return new ActivityPrepareLiveBinding((ConstraintLayout) rootView, bottomLayout,
          clFaceBeauty, editLiveNameLayout, ivClose, ivLiveCover, liveTitle, llFaceBeautyLayout,
          llLiveControl, llLocationSwitch, localVideoViewContainer, startLiveBtn, tvBeautyBtn,
          tvChangeCoverBtn, tvLiveCameraFlipBtn, tvLocationCity, tvMakeupBtn);
    }
    // getResourceName gives the full package:type/entry name of the failed id, and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. When several views are absent, the
    // lookup order decides which id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
