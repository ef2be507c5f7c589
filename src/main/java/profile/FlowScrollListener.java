/*
 * Starts load-more for BalanceFlowFragment when a downward scroll reaches the last item. The
 * fragment's loading and lastPage flags stop duplicate or pointless requests, and the load itself
 * is posted to the RecyclerView's queue.
 */
package profile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import app.ui.dispatch.DispatchRunnable;

public final class FlowScrollListener extends RecyclerView.OnScrollListener {

    public final BalanceFlowFragment fragment;

    public FlowScrollListener(BalanceFlowFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        AppHelper.logInfo("recyclerView onScrolled,dy="+dy);
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null && dy > 0){
            int itemCount = layoutManager.getChildCount();
            int itemTotalCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // The bottom is reached when the visible children plus the first visible position
            // cover all items: 4 visible from position 6 of 10 gives 10 >= 10.
            // findFirstVisibleItemPosition returns -1 when nothing is laid out, and the last check
            // rejects that.
            if (!fragment.loading && (itemCount + firstVisibleItemPosition) >= itemTotalCount && firstVisibleItemPosition >= 0) {
                // 滑动到了底部，触发加载更多数据的操作
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                // Set before posting so later scroll events skip this block. In the last-page
                // branch it stays true, so this listener does not fire again until something else
                // clears it.
                fragment.loading = true;
                fragment.progressBar.setVisibility(View.VISIBLE);
                if (fragment.lastPage){
                    //到达最后一页，不在加载数据
                    fragment.progressBar.setVisibility(View.GONE);
                }else {
                    AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                    recyclerView.post(new DispatchRunnable(14, this));
                }
            }
        }
    }


}
