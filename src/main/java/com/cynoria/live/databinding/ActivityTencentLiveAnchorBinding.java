/*
 * Binds the activity_tencent_live_anchor layout, exposing its root as container alongside one
 * required video view found by id. Both inflate overloads funnel into bind, which returns the
 * binding or throws a NullPointerException naming the id when the video view is absent.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityTencentLiveAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TXCloudVideoView liveCloudViewMain;

  private ActivityTencentLiveAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TXCloudVideoView liveCloudViewMain) {
    this.rootView = rootView;
    this.container = container;
    this.liveCloudViewMain = liveCloudViewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTencentLiveAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTencentLiveAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only lends layout parameters. The root is added by hand
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R$layout.activity_tencent_live_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTencentLiveAnchorBinding bind(@NonNull View rootView) {
    // The root view itself is the container layout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // With a single required child, the labeled block serves only to send a failed lookup to the
    // throw with id set.
    missingId: {
      id = R$id.live_cloud_view_main;
      TXCloudVideoView liveCloudViewMain = ViewBindings.findChildViewById(rootView, id);
      if (liveCloudViewMain == null) {
        break missingId;
      }

      // rootView and container are the same object, so getRoot and the container field return one
      // view.
      return new ActivityTencentLiveAnchorBinding((ConstraintLayout) rootView, container,
          liveCloudViewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
