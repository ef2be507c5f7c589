/*
 * Requests the next page of MyMomentActivity when a downward scroll shows the last item. initDone
 * blocks repeat triggers while a request is outstanding, and loadingMore, set from the last page's
 * isFinish(), ends paging.
 */
package app.moments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.moments.activity.MyMomentActivity;

import app.common2.AppHelper;
import image.GlideHelper;

public final class MyMomentScrollListener extends RecyclerView.OnScrollListener {
    public final MyMomentActivity activity;

    public MyMomentScrollListener(MyMomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null && dy > 0) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // For example, 20 items with 5 visible children starting at position 15 give 5 + 15 >=
            // 20, so it fires; a first position of -1 never does.
            if (!activity.initDone && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                activity.initDone = true;
                activity.progressBar.setVisibility(View.VISIBLE);
                // Here initDone is left set, so nothing more loads until a refresh's callback
                // clears it.
                if (activity.loadingMore) {
                    activity.progressBar.setVisibility(View.GONE);
                } else if (!activity.loadingMore) {
                    activity.currentPage = GlideHelper.add(activity.currentPage, 1);
                    activity.runOnUiThread(new MyMomentLoader(activity, 1));
                }
            }
        }
    }
}
