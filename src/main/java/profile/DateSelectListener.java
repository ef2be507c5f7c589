/*
 * Serves BalanceFlowFragment both as the date-picker listener and as the pull-to-refresh listener;
 * both paths end in refreshData.
 */
package profile;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback2.ItemRangeListener;

public final class DateSelectListener implements SwipeRefreshLayout.OnRefreshListener, ItemRangeListener {
    public final BalanceFlowFragment fragment;

    public DateSelectListener(BalanceFlowFragment balanceFlowFragment) {
        this.fragment = balanceFlowFragment;
    }

    @Override
    public final void onItemRangeChanged(int year, int month, int day) {
        BalanceFlowFragment balanceFlowFragment = this.fragment;
        balanceFlowFragment.startDate = year + "-" + month + "-" + day + " 00:00:00";
        balanceFlowFragment.endDate = year + "-" + month + "-" + day + " 23:59:59";
        balanceFlowFragment.binding.yearText.setText(String.valueOf(year));
        balanceFlowFragment.binding.monthText.setText(String.valueOf(month));
        balanceFlowFragment.binding.dayText.setText(String.valueOf(day));
        balanceFlowFragment.refreshData();
    }

    @Override
    public final void onRefresh() {
        BalanceFlowFragment balanceFlowFragment = this.fragment;
        // The fragment's progress bar is hidden before refreshData is called, while the
        // pull-to-refresh spinner handles this path.
        balanceFlowFragment.progressBar.setVisibility(View.GONE);
        balanceFlowFragment.refreshData();
    }
}
