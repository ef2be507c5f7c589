/*
 * Gives typed access to one income-rank tab page: a FrameLayout root with a RecyclerView, a
 * SwipeRefreshLayout and a load-more ProgressBar. inflate builds the tree from
 * R.layout.fragment_income_rank_tab and hands it to bind. bind looks up the three children in turn
 * and builds the binding only if all are found.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class FragmentIncomeRankTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView incomeRankRecyclerView;

  @NonNull
  public final SwipeRefreshLayout incomeRankSwipeRefreshLayout;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private FragmentIncomeRankTabBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView incomeRankRecyclerView,
      @NonNull SwipeRefreshLayout incomeRankSwipeRefreshLayout,
      @NonNull ProgressBar progressBarLoadMore) {
    this.rootView = rootView;
    this.incomeRankRecyclerView = incomeRankRecyclerView;
    this.incomeRankSwipeRefreshLayout = incomeRankSwipeRefreshLayout;
    this.progressBarLoadMore = progressBarLoadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeRankTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's own root. With attachToParent
    // true the root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_income_rank_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeRankTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labelled block by break skips the constructor and falls through to the throw,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.incomeRankRecyclerView;
      RecyclerView incomeRankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (incomeRankRecyclerView == null) {
        break missingId;
      }

      id = R.id.incomeRankSwipeRefreshLayout;
      SwipeRefreshLayout incomeRankSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeRankSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentIncomeRankTabBinding((FrameLayout) rootView, incomeRankRecyclerView,
          incomeRankSwipeRefreshLayout, progressBarLoadMore);
    }
    // getResourceName turns the int id into a package:type/entry name for the message, for example
    // one ending in id/progressBarLoadMore when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
