/*
 * Binds the dialog_invite_more_users layout: a LinearLayout root with an iv_back ImageView, an
 * ll_no_data LinearLayout, a progress bar and a RecyclerView. inflate delegates to bind, which
 * finds the four ids in turn under the root. It builds the binding only if all exist, and
 * otherwise throws a NullPointerException with the first missing id's name.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class DialogInviteMoreUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  @NonNull
  public final RecyclerView rvInviteMoreUsers;

  private DialogInviteMoreUsersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llNoData, @NonNull ProgressBar progressBarLoadMore,
      @NonNull RecyclerView rvInviteMoreUsers) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llNoData = llNoData;
    this.progressBarLoadMore = progressBarLoadMore;
    this.rvInviteMoreUsers = rvInviteMoreUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteMoreUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root comes back without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteMoreUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite_more_users, parent, false);
    // Only valid with a non-null parent, since the inflate call above never attaches on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteMoreUsersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // The same id name is used by the audience-list binding, and each lookup searches only under
      // its own root.
      id = R.id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.rv_invite_more_users;
      RecyclerView rvInviteMoreUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvInviteMoreUsers == null) {
        break missingId;
      }

      // Example: a root holding iv_back and ll_no_data but no progressBarLoadMore leaves the block
      // at the third check. rv_invite_more_users is then not searched, and that name never appears
      // in the message.
      return new DialogInviteMoreUsersBinding((LinearLayout) rootView, ivBack, llNoData,
          progressBarLoadMore, rvInviteMoreUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
