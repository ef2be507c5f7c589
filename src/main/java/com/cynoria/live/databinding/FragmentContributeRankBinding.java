/*
 * Binds the fragment_contribute_rank layout, a LinearLayout that holds a TabLayout and a
 * ViewPager2. inflate creates the tree and calls bind, which finds the two children in order and
 * throws on the first one missing. The binding only holds the views, so any pairing of tabs and
 * pages has to be done by the caller.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;

public final class FragmentContributeRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tab strip and the pager below it are separate views, and neither updates the other unless
   * the caller links them, for example with a TabLayoutMediator.
   */
  @NonNull
  public final TabLayout liveContributeRankTabLayout;

  @NonNull
  public final ViewPager2 liveContributeRankViewPager;

  private FragmentContributeRankBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout liveContributeRankTabLayout,
      @NonNull ViewPager2 liveContributeRankViewPager) {
    this.rootView = rootView;
    this.liveContributeRankTabLayout = liveContributeRankTabLayout;
    this.liveContributeRankViewPager = liveContributeRankViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContributeRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContributeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R$layout.fragment_contribute_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContributeRankBinding bind(@NonNull View rootView) {
    int id;
    // If the tab layout is missing, id keeps its value and the break skips the pager lookup
    // entirely.
    missingId: {
      id = R$id.liveContributeRankTabLayout;
      TabLayout liveContributeRankTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveContributeRankTabLayout == null) {
        break missingId;
      }

      id = R$id.liveContributeRankViewPager;
      ViewPager2 liveContributeRankViewPager = ViewBindings.findChildViewById(rootView, id);
      if (liveContributeRankViewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentContributeRankBinding((LinearLayout) rootView,
          liveContributeRankTabLayout, liveContributeRankViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
