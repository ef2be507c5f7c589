/*
 * Watches downward scrolling of the black-name list and, once the last item comes into view, marks
 * the activity as loading and shows its load-more bar. It then either hides the bar again when
 * hasMore is set or posts a task to the RecyclerView. The activity's loading flag is the shared
 * guard that blocks repeated triggers while a load is pending.
 */
package com.cynoria.user.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;

public final class AnchorBlackNameListScrollListener extends RecyclerView.OnScrollListener {
   public final AnchorBlackNameListActivity activity;

   public AnchorBlackNameListScrollListener(AnchorBlackNameListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      AppHelper.logInfo("recyclerView onScrolled,dy=" + dy);
      super.onScrolled(recyclerView, dx, dy);
      LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
      // Only downward scrolls count; a null layout manager or a dy of zero or less skips the check
      // entirely.
      if (layoutManager != null && dy > 0) {
         int childCount = layoutManager.getChildCount();
         int itemCount = layoutManager.getItemCount();
         int firstVisible = layoutManager.findFirstVisibleItemPosition();
         AnchorBlackNameListActivity blackList = activity;
         // Bottom test example: with 20 items, 6 children on screen and first visible position 14,
         // 6 + 14 >= 20 triggers; firstVisible is -1 (RecyclerView.NO_POSITION) when nothing is
         // laid out, which the last check rejects.
         if (!blackList.loading && childCount + firstVisible >= itemCount && firstVisible >= 0) {
            AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
            // Set before anything is posted so further scroll events during the pending load fail
            // the !loading test.
            blackList.loading = true;
            blackList.loadMoreBar.setVisibility(View.VISIBLE);
            if (blackList.hasMore) {
               blackList.loadMoreBar.setVisibility(View.GONE);
            } else {
               AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
               recyclerView.post(new androidx.constraintlayout.helper.widget.PostedTask(11, this));
            }
         }

      }
   }
}
