/*
 * Binds the dialog_live_obs layout, which has a LinearLayout root holding three TextViews and one
 * ImageView. The one-argument inflate calls the three-argument form, which inflates the layout,
 * optionally attaches it to a parent and then calls bind. bind resolves every child by id before
 * it builds the object, so a caller never receives a binding that is only partly filled in.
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

public final class DialogLiveObsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnObsCopy;

  @NonNull
  public final TextView btnShareWechat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvObsContent;

  private DialogLiveObsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnObsCopy,
      @NonNull TextView btnShareWechat, @NonNull ImageView ivClose,
      @NonNull TextView tvObsContent) {
    this.rootView = rootView;
    this.btnObsCopy = btnObsCopy;
    this.btnShareWechat = btnShareWechat;
    this.ivClose = ivClose;
    this.tvObsContent = tvObsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveObsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveObsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when parent is given.
    // Attaching happens afterwards, only on request.
    View root = inflater.inflate(R.layout.dialog_live_obs, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveObsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four children are searched in field order: btn_obs_copy, btn_share_wechat, iv_close,
    // tv_obs_content. If the first three are found but tv_obs_content is not, id is
    // R.id.tv_obs_content at the break.
    missingId: {
      id = R.id.btn_obs_copy;
      TextView btnObsCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnObsCopy == null) {
        break missingId;
      }

      id = R.id.btn_share_wechat;
      TextView btnShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWechat == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_obs_content;
      TextView tvObsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvObsContent == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogLiveObsBinding((LinearLayout) rootView, btnObsCopy, btnShareWechat, ivClose,
          tvObsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the missing id, not the bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
