/*
 * Wraps the dialog_audience_list layout, handing out its LinearLayout root plus a progress bar, a
 * RecyclerView, a SwipeRefreshLayout and a title TextView as final fields. Inflation always ends
 * in bind, which resolves the four ids beneath the root one after another. It builds the instance
 * only when none came back null, and otherwise throws a NullPointerException with the missing id's
 * resource name.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class DialogAudienceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  @NonNull
  public final RecyclerView rvAudienceList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogAudienceListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarLoadMore, @NonNull RecyclerView rvAudienceList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.progressBarLoadMore = progressBarLoadMore;
    this.rvAudienceList = rvAudienceList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_audience_list, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflating with attach false, so calling with true and a
      // null parent fails on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudienceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBarLoadMore;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is checked against ProgressBar here, so a view of another class under this id throws
      // ClassCastException.
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.rvAudienceList;
      RecyclerView rvAudienceList = ViewBindings.findChildViewById(rootView, id);
      if (rvAudienceList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogAudienceListBinding((LinearLayout) rootView, progressBarLoadMore,
          rvAudienceList, swipeRefreshLayout, tvDialogTitle);
    }
    // Example: with only swipeRefreshLayout missing, id holds R.id.swipeRefreshLayout when the
    // block is left, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
