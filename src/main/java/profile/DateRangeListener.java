/*
 * Refreshes BillTabFragment's list in two cases. When a day is picked, it first narrows startTime
 * and endTime to that day and shows it; on pull-to-refresh it reloads directly.
 */
package profile;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback2.ItemRangeListener;

public final class DateRangeListener implements SwipeRefreshLayout.OnRefreshListener, ItemRangeListener {
    public final BillTabFragment fragment;
    public DateRangeListener(BillTabFragment fragment) {
        this.fragment = fragment;
    }
     //年|月|日回调
    @Override
    public void onItemRangeChanged(int year, int month, int day) {
        BillTabFragment fragment = this.fragment;
        // The ints are joined without zero padding, so month 3 and day 7 give year-3-7 00:00:00.
        fragment.startTime = year + "-" + month + "-" + day + " 00:00:00";
        fragment.endTime = year + "-" + month + "-" + day + " 23:59:59";
        fragment.binding.yearText.setText(String.valueOf(year));
        fragment.binding.monthText.setText(String.valueOf(month));
        fragment.binding.dayText.setText(String.valueOf(day));
        fragment.refreshData();
    }

    @Override
    public void onRefresh() {
        BillTabFragment fragment = this.fragment;
        // Hides the load-more bar before reloading from page one.
        fragment.progressBar.setVisibility(View.GONE);
        fragment.refreshData();
    }
}
