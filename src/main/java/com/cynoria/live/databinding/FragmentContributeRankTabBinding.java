/*
 * Binds the fragment_contribute_rank_tab layout, a FrameLayout root that holds a swipe-refresh
 * container, a RecyclerView and a load-more progress bar. inflate builds the tree and calls bind,
 * which looks up the three children. A missing child is reported by resource name in a
 * NullPointerException, and only a complete binding is returned.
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

import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;

/**
 * Holds references only; refresh callbacks, adapters and the visibility of the progress bar are
 * all set up by the caller.
 */
public final class FragmentContributeRankTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contributeRankRecyclerView;

  /**
   * A SwipeRefreshLayout's refresh indicator stays visible until setRefreshing(false) is called on
   * this field.
   */
  @NonNull
  public final SwipeRefreshLayout contributeRankSwipeRefreshLayout;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  private FragmentContributeRankTabBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contributeRankRecyclerView,
      @NonNull SwipeRefreshLayout contributeRankSwipeRefreshLayout,
      @NonNull ProgressBar progressBarLoadMore) {
    this.rootView = rootView;
    this.contributeRankRecyclerView = contributeRankRecyclerView;
    this.contributeRankSwipeRefreshLayout = contributeRankSwipeRefreshLayout;
    this.progressBarLoadMore = progressBarLoadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContributeRankTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContributeRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added to the parent only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R$layout.fragment_contribute_rank_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContributeRankTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: the list, then the refresh layout, then the progress bar, and
    // the first one missing ends the block.
    missingId: {
      id = R$id.contributeRankRecyclerView;
      RecyclerView contributeRankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contributeRankRecyclerView == null) {
        break missingId;
      }

      id = R$id.contributeRankSwipeRefreshLayout;
      SwipeRefreshLayout contributeRankSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (contributeRankSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R$id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      // Reached after all three children are found; the cast throws ClassCastException unless the
      // layout root is a FrameLayout.
      return new FragmentContributeRankTabBinding((FrameLayout) rootView,
          contributeRankRecyclerView, contributeRankSwipeRefreshLayout, progressBarLoadMore);
    }
    // Reports only the id that stopped the lookups, since later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
