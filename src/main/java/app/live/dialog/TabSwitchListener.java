package app.live.dialog;

import android.os.Handler;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.b_2;

import app.flow.TabStyleHelper;
import widget.TabSelectedListener;

/**
 * Restyles tabs of the PK options dialog as they are selected and unselected.
 */
public final class TabSwitchListener implements TabSelectedListener {

    public final AnchorPkOptDialog fragment;

    public final TabLayout tabLayout;

    public TabSwitchListener(AnchorPkOptDialog fragment, TabLayout tabLayout) {
        this.fragment = fragment;
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabReselected(b_2 tab) {

    }

    @Override
    public void onTabSelected(b_2 tab) {
        TabStyleHelper.updateTabStyle(fragment.requireContext(), tabLayout, tab, true);

        // When `tab.d` equals 1, a task is posted to run 300 ms later. `new Handler()` binds to
        // the current thread's looper.
        if (tab.d == 1) {
            new Handler().postDelayed(new androidx.constraintlayout.helper.widget.a_2(25, this), 300L);
        }

    }

    @Override
    public void onTabUnselected(b_2 tab) {
        TabStyleHelper.updateTabStyle(fragment.requireContext(), tabLayout, tab, false);
    }
}
