/*
 * Binds the dialog_team_formation_mode layout and exposes its cancel image, no-data panel, PK
 * switch, load-more progress bar, two recycler lists and start-PK text. inflate builds the tree
 * and bind then resolves the seven children in a fixed order. The first missing id ends the lookup
 * and is reported by name in a NullPointerException. Only a fully resolved binding is returned,
 * and its root is the layout's LinearLayout.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;

public final class DialogTeamFormationModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * The platform Switch type is used here, so the inflated view must be an android.widget.Switch
   * or a subclass of it.
   */
  @NonNull
  public final Switch pkSwitchButton;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  /**
   * This list and rvTeamInvite are separate RecyclerViews, and each needs its own adapter and
   * layout manager before it shows items.
   */
  @NonNull
  public final RecyclerView rvInviteAnchor;

  @NonNull
  public final RecyclerView rvTeamInvite;

  @NonNull
  public final TextView tvStartPk;

  private DialogTeamFormationModeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull LinearLayout llNoData, @NonNull Switch pkSwitchButton,
      @NonNull ProgressBar progressBarLoadMore, @NonNull RecyclerView rvInviteAnchor,
      @NonNull RecyclerView rvTeamInvite, @NonNull TextView tvStartPk) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llNoData = llNoData;
    this.pkSwitchButton = pkSwitchButton;
    this.progressBarLoadMore = progressBarLoadMore;
    this.rvInviteAnchor = rvInviteAnchor;
    this.rvTeamInvite = rvTeamInvite;
    this.tvStartPk = tvStartPk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamFormationModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamFormationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation and the root is added by hand afterwards, so a null
    // parent works only when attachToParent is false.
    View root = inflater.inflate(R$layout.dialog_team_formation_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamFormationModeBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup means that breaking out of this block leaves the failing id
    // ready for the message below.
    missingId: {
      id = R$id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R$id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R$id.pk_switch_button;
      Switch pkSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (pkSwitchButton == null) {
        break missingId;
      }

      // This id is in camelCase, unlike the snake_case ids around it, so the R$id constant must be
      // written with exactly that spelling.
      id = R$id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R$id.rv_invite_anchor;
      RecyclerView rvInviteAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rvInviteAnchor == null) {
        break missingId;
      }

      id = R$id.rv_team_invite;
      RecyclerView rvTeamInvite = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamInvite == null) {
        break missingId;
      }

      id = R$id.tv_start_pk;
      TextView tvStartPk = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPk == null) {
        break missingId;
      }

      // Reached only after all seven views are found; the cast fails if the layout root is not a
      // LinearLayout.
      return new DialogTeamFormationModeBinding((LinearLayout) rootView, btnCancel, llNoData,
          pkSwitchButton, progressBarLoadMore, rvInviteAnchor, rvTeamInvite, tvStartPk);
    }
    // Turns the id into its resource name so the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
