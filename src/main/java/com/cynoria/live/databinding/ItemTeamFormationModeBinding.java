/*
 * Binds the item_team_formation_mode layout, whose root is a LinearLayout, to seven typed child
 * views: a FrameLayout, an inner LinearLayout, two ImageViews and three TextViews. The inflate
 * overloads build the tree and pass it to bind. bind resolves every child by ID and refuses to
 * build the binding if any is absent.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;

public final class ItemTeamFormationModeBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as LinearLayout rather than
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bgGender;

  @NonNull
  public final TextView btnBlueTeam;

  @NonNull
  public final TextView btnRedTeam;

  @NonNull
  public final ImageView ivAnchorHead;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final TextView tvAnchorName;

  private ItemTeamFormationModeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bgGender, @NonNull TextView btnBlueTeam, @NonNull TextView btnRedTeam,
      @NonNull ImageView ivAnchorHead, @NonNull ImageView ivGender, @NonNull LinearLayout llTeam,
      @NonNull TextView tvAnchorName) {
    this.rootView = rootView;
    this.bgGender = bgGender;
    this.btnBlueTeam = btnBlueTeam;
    this.btnRedTeam = btnRedTeam;
    this.ivAnchorHead = ivAnchorHead;
    this.ivGender = ivGender;
    this.llTeam = llTeam;
    this.tvAnchorName = tvAnchorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamFormationModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamFormationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attachment, if asked for,
    // is done by the explicit addView below.
    View root = inflater.inflate(R$layout.item_team_formation_mode, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamFormationModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming exactly the view
    // that was missing; for example a layout lacking ll_team passes the first five lookups and
    // breaks with id equal to R$id.ll_team.
    missingId: {
      id = R$id.bg_gender;
      // findChildViewById searches the root's descendants, not the root itself.
      FrameLayout bgGender = ViewBindings.findChildViewById(rootView, id);
      if (bgGender == null) {
        break missingId;
      }

      id = R$id.btn_blue_team;
      TextView btnBlueTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnBlueTeam == null) {
        break missingId;
      }

      id = R$id.btn_red_team;
      TextView btnRedTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnRedTeam == null) {
        break missingId;
      }

      id = R$id.iv_anchor_head;
      ImageView ivAnchorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorHead == null) {
        break missingId;
      }

      id = R$id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R$id.ll_team;
      LinearLayout llTeam = ViewBindings.findChildViewById(rootView, id);
      if (llTeam == null) {
        break missingId;
      }

      id = R$id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      return new ItemTeamFormationModeBinding((LinearLayout) rootView, bgGender, btnBlueTeam,
          btnRedTeam, ivAnchorHead, ivGender, llTeam, tvAnchorName);
    }
    // Reached only through a break; the thrown NullPointerException carries the full resource name
    // of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
