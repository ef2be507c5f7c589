/*
 * Binds a ranking row for the end-of-live contribution list: a LinearLayout root with an avatar, a
 * wealth-level image, a rank text, a contribution-count text and a nickname text. inflate builds
 * the row from its layout resource and passes it to bind. bind resolves the five children in
 * declaration order and, on the first miss, throws a NullPointerException naming that view's
 * resource. A returned binding therefore has every field non-null, and callers can set text and
 * images without checking.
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

public final class ItemEndLiveContributeRankBinding implements ViewBinding {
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

  private ItemEndLiveContributeRankBinding(@NonNull LinearLayout rootView,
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
  public static ItemEndLiveContributeRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEndLiveContributeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, parent.addView does the
    // attach, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_end_live_contribute_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEndLiveContributeRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, from avatar through wealth level, rank, count and nickname. If
    // tv_rank_sort and tv_user_nick_name were both missing, only tv_rank_sort would be reported,
    // because the method leaves the block there.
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

      // Reached only after all five lookups return non-null. The root is cast to LinearLayout
      // here, so a root of another type fails with ClassCastException instead of a missing-id
      // message.
      return new ItemEndLiveContributeRankBinding((LinearLayout) rootView, ivUserAvatar,
          ivUserWealthLevel, tvRankSort, tvUserContributeNum, tvUserNickName);
    }
    // id holds the value set just before the failing lookup. getResourceName converts it to a
    // readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
