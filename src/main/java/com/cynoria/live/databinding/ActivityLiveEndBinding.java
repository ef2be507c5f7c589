/*
 * Binds the activity_live_end layout and exposes its avatar and back images, a back button row, a
 * progress bar, a RecyclerView and four text views as typed final fields. inflate creates the tree
 * and hands its root to bind. bind checks the ids in field order, stops at the first missing one
 * with a NullPointerException naming it, and otherwise passes every reference to the private
 * constructor. A returned instance therefore holds no null view, and its fields are not reassigned
 * afterwards.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class ActivityLiveEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomBackBtn;

  /**
   * Same object as the root, taken by casting rather than by id, so main == getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  @NonNull
  public final RecyclerView rvContributeUser;

  @NonNull
  public final TextView tvDiamondNum;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvNewFansNum;

  @NonNull
  public final TextView tvWatchNum;

  /**
   * Private so that every instance comes from bind after all ten references are resolved; it only
   * copies them into the fields.
   */
  private ActivityLiveEndBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBottomBackBtn,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBarLoadMore,
      @NonNull RecyclerView rvContributeUser, @NonNull TextView tvDiamondNum,
      @NonNull TextView tvLiveTime, @NonNull TextView tvNewFansNum, @NonNull TextView tvWatchNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llBottomBackBtn = llBottomBackBtn;
    this.main = main;
    this.progressBarLoadMore = progressBarLoadMore;
    this.rvContributeUser = rvContributeUser;
    this.tvDiamondNum = tvDiamondNum;
    this.tvLiveTime = tvLiveTime;
    this.tvNewFansNum = tvNewFansNum;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, when given, only shapes the root's layout params;
    // passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_live_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveEndBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the missing view's id;
    // success returns from inside it.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_back_btn;
      LinearLayout llBottomBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBackBtn == null) {
        break missingId;
      }

      // The cast comes between lookups, so a non-ConstraintLayout root throws ClassCastException
      // here before the later ids, from progressBarLoadMore on, are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.rv_contribute_user;
      RecyclerView rvContributeUser = ViewBindings.findChildViewById(rootView, id);
      if (rvContributeUser == null) {
        break missingId;
      }

      id = R.id.tv_diamond_num;
      TextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_new_fans_num;
      TextView tvNewFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFansNum == null) {
        break missingId;
      }

      id = R.id.tv_watch_num;
      TextView tvWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNum == null) {
        break missingId;
      }

      return new ActivityLiveEndBinding((ConstraintLayout) rootView, ivAvatar, ivBack,
          llBottomBackBtn, main, progressBarLoadMore, rvContributeUser, tvDiamondNum, tvLiveTime,
          tvNewFansNum, tvWatchNum);
    }
    // Example: if iv_avatar through progressBarLoadMore all resolve but rv_contribute_user is
    // absent, id still holds R.id.rv_contribute_user and the message names that view, even when
    // later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
