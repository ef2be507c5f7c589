/*
 * Connects the fragment's pull-to-refresh gesture to a full reload through refreshData2.
 */
package app.live.dialog;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 观众列表刷新监听器，用于处理观众列表的下拉刷新事件。
 *
 */
public final class AudienceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final AudienceListDialogFragment fragment;

    public AudienceRefreshListener(AudienceListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
       // The bottom load-more spinner is hidden first so only the pull indicator shows while the
       // list reloads.
       fragment. loadMoreProgress.setVisibility(View.GONE);
        fragment.refreshData2();
    }
}
