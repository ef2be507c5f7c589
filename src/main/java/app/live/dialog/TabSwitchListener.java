/*
 * Restyles tabs through TabStyleHelper, passing true for the selected tab and false for the
 * unselected one. Selecting the tab at position 1 also posts a task that runs 300 ms later.
 * Reselecting a tab does nothing.
 */
package app.live.dialog;

import android.os.Handler;

import com.google.android.material.tabs.TabLayout;

import app.flow.TabStyleHelper;

public final class TabSwitchListener implements TabLayout.OnTabSelectedListener {

    public final AnchorPkOptDialog fragment;

    public final TabLayout tabLayout;

    public TabSwitchListener(AnchorPkOptDialog fragment, TabLayout tabLayout) {
        this.fragment = fragment;
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TabStyleHelper.updateTabStyle(fragment.requireContext(), tabLayout, tab, true);

        // When `tab.getPosition()` equals 1, a task is posted to run 300 ms later. `new Handler()` binds to
        // the current thread's looper.
        if (tab.getPosition() == 1) {
            new Handler().postDelayed(new androidx.constraintlayout.helper.widget.PostedTask(25, this), 300L);
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Uses the same helper as onTabSelected, with false for the unselected state.
        TabStyleHelper.updateTabStyle(fragment.requireContext(), tabLayout, tab, false);
    }
}
