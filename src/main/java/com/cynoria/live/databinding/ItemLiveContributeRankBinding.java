/*
 * Holds typed references to the five required children of the item_live_contribute_rank layout:
 * two ImageViews and three TextViews under a LinearLayout root. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves each id in turn and builds the holder only if
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemLiveContributeRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserWealthLevel;

  @NonNull
  public final TextView tvRankSort;

  @NonNull
  public final TextView tvUserContributeNum;

  @NonNull
  public final TextView tvUserNickName;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private ItemLiveContributeRankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserAvatar, @NonNull ImageView ivUserWealthLevel,
      @NonNull TextView tvRankSort, @NonNull TextView tvUserContributeNum,
      @NonNull TextView tvUserNickName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserWealthLevel = ivUserWealthLevel;
    this.tvRankSort = tvRankSort;
    this.tvUserContributeNum = tvUserContributeNum;
    this.tvUserNickName = tvUserNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveContributeRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveContributeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, while false keeps the inflated view as the return value. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_live_contribute_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveContributeRankBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run from iv_user_avatar through tv_user_nick_name, and the first null breaks out
    // with id still set. For example, a missing tv_rank_sort leaves id as R.id.tv_rank_sort, so
    // the message names it and the two later ids are not checked.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_wealth_level;
      ImageView ivUserWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserWealthLevel == null) {
        break missingId;
      }

      id = R.id.tv_rank_sort;
      TextView tvRankSort = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSort == null) {
        break missingId;
      }

      id = R.id.tv_user_contribute_num;
      TextView tvUserContributeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContributeNum == null) {
        break missingId;
      }

      id = R.id.tv_user_nick_name;
      TextView tvUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickName == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A non-LinearLayout root throws
      // ClassCastException here.
      return new ItemLiveContributeRankBinding((LinearLayout) rootView, ivUserAvatar,
          ivUserWealthLevel, tvRankSort, tvUserContributeNum, tvUserNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
