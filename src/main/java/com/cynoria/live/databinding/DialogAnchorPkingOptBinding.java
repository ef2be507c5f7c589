/*
 * Inflates the dialog_anchor_pking_opt layout and keeps final references to its LinearLayout root
 * and six child views. Both inflate overloads funnel into bind, which looks up every required id
 * below the root in a fixed order. It calls the private constructor only after all six are found.
 * A missing view stops binding with a NullPointerException naming that id, so no instance ever
 * holds a null field.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class DialogAnchorPkingOptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOneGame;

  @NonNull
  public final Button btnStopPk;

  @NonNull
  public final Button btnStratPk;

  @NonNull
  public final RecyclerView rvKeepInvite;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvState;

  private DialogAnchorPkingOptBinding(@NonNull LinearLayout rootView, @NonNull Button btnOneGame,
      @NonNull Button btnStopPk, @NonNull Button btnStratPk, @NonNull RecyclerView rvKeepInvite,
      @NonNull TextView tvAnchorName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnOneGame = btnOneGame;
    this.btnStopPk = btnStopPk;
    this.btnStratPk = btnStratPk;
    this.rvKeepInvite = rvKeepInvite;
    this.tvAnchorName = tvAnchorName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorPkingOptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorPkingOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater size the root from that parent's
    // layout params, and adding it is left to the next step.
    View root = inflater.inflate(R.layout.dialog_anchor_pking_opt, parent, false);
    // A true flag needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorPkingOptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_one_game;
      Button btnOneGame = ViewBindings.findChildViewById(rootView, id);
      if (btnOneGame == null) {
        break missingId;
      }

      // Checks run in declaration order, so if btn_stop_pk and tv_state are both absent, the block
      // exits here and only btn_stop_pk is reported.
      id = R.id.btn_stop_pk;
      Button btnStopPk = ViewBindings.findChildViewById(rootView, id);
      if (btnStopPk == null) {
        break missingId;
      }

      id = R.id.btn_strat_pk;
      Button btnStratPk = ViewBindings.findChildViewById(rootView, id);
      if (btnStratPk == null) {
        break missingId;
      }

      id = R.id.rv_keep_invite;
      RecyclerView rvKeepInvite = ViewBindings.findChildViewById(rootView, id);
      if (rvKeepInvite == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new DialogAnchorPkingOptBinding((LinearLayout) rootView, btnOneGame, btnStopPk,
          btnStratPk, rvKeepInvite, tvAnchorName, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
