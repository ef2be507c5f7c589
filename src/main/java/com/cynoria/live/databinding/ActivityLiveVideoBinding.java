/*
 * Binds a ConstraintLayout-rooted layout holding an ImageView and a VideoView. bind looks them up
 * in that order and throws a NullPointerException naming the first missing id; otherwise the root
 * and both views are stored in final fields.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class ActivityLiveVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseRoom;

  @NonNull
  public final VideoView liveVideoView;

  private ActivityLiveVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseRoom, @NonNull VideoView liveVideoView) {
    this.rootView = rootView;
    this.ivCloseRoom = ivCloseRoom;
    this.liveVideoView = liveVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close_room;
      ImageView ivCloseRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRoom == null) {
        break missingId;
      }

      id = R.id.live_video_view;
      VideoView liveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoView == null) {
        break missingId;
      }

      // With no main field, the root is reachable only through getRoot. The cast runs after both
      // lookups, so missing views are reported first and a non-ConstraintLayout root then throws
      // ClassCastException.
      return new ActivityLiveVideoBinding((ConstraintLayout) rootView, ivCloseRoom, liveVideoView);
    }
    // id holds whichever lookup failed, R.id.iv_close_room or R.id.live_video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
