/*
 * Gives typed access to the fragment_invite_conn_mic_anchor_list layout: a LinearLayout root
 * holding a RecyclerView, an EditText, a nested LinearLayout, a ProgressBar and two TextViews.
 * inflate creates the tree and passes it to bind, which resolves the six children in field order
 * and stops at the first one missing. Only a complete set reaches the private constructor. bind
 * can also wrap a tree inflated elsewhere, as long as it carries the same ids.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class FragmentInviteConnMicAnchorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These public final fields are set once in the constructor and are non-null after bind's
   * checks, so callers may use them without checks.
   */
  @NonNull
  public final RecyclerView canConnMicAnchorRecyclerView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  @NonNull
  public final TextView tvLivingFriendsBtn;

  @NonNull
  public final TextView tvPlatformAnchorBtn;

  private FragmentInviteConnMicAnchorListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView canConnMicAnchorRecyclerView, @NonNull EditText etSearch,
      @NonNull LinearLayout llSearch, @NonNull ProgressBar progressBarLoadMore,
      @NonNull TextView tvLivingFriendsBtn, @NonNull TextView tvPlatformAnchorBtn) {
    this.rootView = rootView;
    this.canConnMicAnchorRecyclerView = canConnMicAnchorRecyclerView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.progressBarLoadMore = progressBarLoadMore;
    this.tvLivingFriendsBtn = tvLivingFriendsBtn;
    this.tvPlatformAnchorBtn = tvPlatformAnchorBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteConnMicAnchorListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteConnMicAnchorListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. Attaching happens next, and only
    // when asked; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_invite_conn_mic_anchor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteConnMicAnchorListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so whichever check breaks out leaves id naming that view. If
    // every view but tv_platform_anchor_btn is found, the error names that id.
    missingId: {
      id = R.id.canConnMicAnchorRecyclerView;
      RecyclerView canConnMicAnchorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (canConnMicAnchorRecyclerView == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_living_friends_btn;
      TextView tvLivingFriendsBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingFriendsBtn == null) {
        break missingId;
      }

      id = R.id.tv_platform_anchor_btn;
      TextView tvPlatformAnchorBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformAnchorBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentInviteConnMicAnchorListBinding((LinearLayout) rootView,
          canConnMicAnchorRecyclerView, etSearch, llSearch, progressBarLoadMore,
          tvLivingFriendsBtn, tvPlatformAnchorBtn);
    }
    // The thrown message is "Missing required view with ID: " followed by the package:type/entry
    // name, so a failure names the layout id rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
