/*
 * Binds the dialog_live_room_rank layout: a LinearLayout root with one FrameLayout and two
 * TextViews under it. Each inflate path ends in bind, which looks the three children up by id,
 * checks each for null and then passes them with the cast root to the private constructor. A
 * missing child is reported by resource name through a NullPointerException.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class DialogLiveRoomRankBinding implements ViewBinding {
  /**
   * Exposed only by getRoot, as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRankTab;

  @NonNull
  public final TextView tvContributeRankBtn;

  @NonNull
  public final TextView tvIncomeRankBtn;

  private DialogLiveRoomRankBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRankTab, @NonNull TextView tvContributeRankBtn,
      @NonNull TextView tvIncomeRankBtn) {
    this.rootView = rootView;
    this.flRankTab = flRankTab;
    this.tvContributeRankBtn = tvContributeRankBtn;
    this.tvIncomeRankBtn = tvIncomeRankBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the view returned here is the layout's root
    // and not parent.
    View root = inflater.inflate(R.layout.dialog_live_room_rank, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is fl_rank_tab, tv_contribute_rank_btn, then tv_income_rank_btn. The id of the
    // first one not found is left in id for the error below.
    missingId: {
      id = R.id.fl_rank_tab;
      FrameLayout flRankTab = ViewBindings.findChildViewById(rootView, id);
      if (flRankTab == null) {
        break missingId;
      }

      id = R.id.tv_contribute_rank_btn;
      TextView tvContributeRankBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvContributeRankBtn == null) {
        break missingId;
      }

      id = R.id.tv_income_rank_btn;
      TextView tvIncomeRankBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeRankBtn == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, or a ClassCastException is thrown.
      return new DialogLiveRoomRankBinding((LinearLayout) rootView, flRankTab, tvContributeRankBtn,
          tvIncomeRankBtn);
    }
    // getResourceName gives a readable name for the missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
