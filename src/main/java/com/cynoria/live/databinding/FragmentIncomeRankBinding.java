/*
 * Gives typed access to the income-rank layout, a LinearLayout holding a TabLayout and a
 * ViewPager2. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child and only then calls the private constructor, so every instance holds non-null
 * child views.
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
import com.cynoria.live.R;

public final class FragmentIncomeRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout liveIncomeRankTabLayout;

  @NonNull
  public final ViewPager2 liveIncomeRankViewPager;

  private FragmentIncomeRankBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout liveIncomeRankTabLayout, @NonNull ViewPager2 liveIncomeRankViewPager) {
    this.rootView = rootView;
    this.liveIncomeRankTabLayout = liveIncomeRankTabLayout;
    this.liveIncomeRankViewPager = liveIncomeRankViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root and not the parent. Attaching
    // is done by hand below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_income_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found, for
    // example R.id.liveIncomeRankViewPager when only the tab layout exists.
    missingId: {
      id = R.id.liveIncomeRankTabLayout;
      TabLayout liveIncomeRankTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveIncomeRankTabLayout == null) {
        break missingId;
      }

      id = R.id.liveIncomeRankViewPager;
      ViewPager2 liveIncomeRankViewPager = ViewBindings.findChildViewById(rootView, id);
      if (liveIncomeRankViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentIncomeRankBinding((LinearLayout) rootView, liveIncomeRankTabLayout,
          liveIncomeRankViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
