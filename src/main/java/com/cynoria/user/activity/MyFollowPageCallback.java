/*
 * Applies one page of followed-list results to the follow activity. Each callback remembers the
 * page it asked for. On either outcome it hides the progress bar and clears isLoading, the flag
 * the scroll listener sets before a load. On success it stores the server's finish flag in
 * hasMore, then either replaces the list for page 1, appends for later pages, or shows the empty
 * view or a no-more-data toast when nothing came back.
 */
package com.cynoria.user.activity;

import android.view.View;

import com.cynoria.common.R;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;

import app.mapengine.MapEngineUtils;

import java.util.ArrayList;
import java.util.List;

public final class MyFollowPageCallback extends RetrofitCallback {
   public final MyFollowActivity activity;
   public final Integer pageNumber;

   public MyFollowPageCallback(MyFollowActivity activity, MyFollowActivity context, Integer pageNumber) {
      super(context);
      this.activity = activity;
      this.pageNumber = pageNumber;
   }

   @Override
   public final void onError(int code, Object data, String message) {
      ResponsePageEntity entity = (ResponsePageEntity)data;
      MyFollowActivity follow = activity;
      follow.progressBar.setVisibility(View.GONE);
      follow.isLoading = false;
      // The failed page goes back, so the next scroll asks for it again.
      if (pageNumber > 1 && pageNumber.equals(follow.currentPage)) {
         follow.currentPage = pageNumber - 1;
      }
      MapEngineUtils.showToast(follow.getApplicationContext(), message);
   }

   @Override
   public final void onSuccess(Object data) {
      ResponsePageEntity entity = (ResponsePageEntity)data;
      MyFollowActivity follow = activity;
      follow.progressBar.setVisibility(View.GONE);
      follow.isLoading = false;
      List list = entity.getData();
      // hasMore takes isFinish(), so true means the server reports the last page; the scroll
      // listener posts no further load while it is set.
      follow.hasMore = entity.isFinish();
      FollowListAdapter adapter = (FollowListAdapter)follow.recyclerView.getAdapter();
      // Cases: page 1 with no items shows the empty view; page 1 with items replaces the list; a
      // later empty page only toasts; a later page with items is appended below.
      if (list.isEmpty() || pageNumber <= 1) {
         Integer page = pageNumber;
         // pageNumber is unboxed here and in the earlier comparisons, so it must not be null.
         if (page == 1) {
            if (list.isEmpty()) {
               follow.binding.recyclerView.setVisibility(View.GONE);
               follow.binding.emptyView.setVisibility(View.VISIBLE);
            } else {
               ArrayList items = adapter.items;
               if (page == 1) {
                  items.clear();
               }

               System.out.getClass();
               items.addAll(list);
               adapter.notifyDataSetChanged();
               follow.binding.recyclerView.setVisibility(View.VISIBLE);
               follow.binding.emptyView.setVisibility(View.GONE);
            }
         } else {
            String noMoreData = follow.getString(R.string.no_more_data);
            MapEngineUtils.showToast(follow, noMoreData);
         }
      } else if (adapter != null) {
         Integer page = pageNumber;
         ArrayList items = adapter.items;
         if (page == 1) {
            items.clear();
         }

         System.out.getClass();
         items.addAll(list);
         adapter.notifyDataSetChanged();
      }

   }
}
