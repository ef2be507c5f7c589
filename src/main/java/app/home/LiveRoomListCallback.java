/*
 * Applies one page of live rooms to LiveFragment. Each handled outcome hides the load-more bar and
 * clears loading, so scrolling can request again. A reply with data also records finished. It then
 * replaces the rooms on page 1 or appends them on later pages, updating both the fragment's items
 * and its LiveRoomAdapter.
 */
package app.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.common.R;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.entity.LiveRoom;

import java.util.ArrayList;
import java.util.List;

import app.live.LiveRoomAdapter;
import app.mapengine.MapEngineUtils;

// 直播间列表回调
public final class LiveRoomListCallback extends RetrofitCallback {
    public final LiveFragment fragment;
    /**
     * The page this response answers, fixed when the request was sent.
     */
    public final Integer page;

    public LiveRoomListCallback(LiveFragment fragment, Context context, Integer page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    // 请求失败回调
    @Override
    public final void onError(int code, Object result, String msg) {
        LiveFragment fragment = this.fragment;
        // The bar and flag are reset even when the fragment is detached; only the toast needs it
        // attached.
        fragment.loadMoreBar.setVisibility(View.GONE);
        fragment.loading = false;
        if (fragment.isAdded() && fragment.getActivity() != null) {
            MapEngineUtils.showToast(fragment.requireContext(), msg);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ResponsePageEntity<LiveRoom> responsePageEntity = (ResponsePageEntity<LiveRoom>) result;
        LiveFragment fragment = this.fragment;
        // A detached fragment gets nothing applied, so its loading flag stays as it was.
        if (fragment.isAdded() && fragment.getActivity() != null) {

            // 检查返回数据是否为空列表
            if (responsePageEntity.getData() == null || responsePageEntity.getData().isEmpty()) {
                // 数据为空，更新adapter为空状态
                List<LiveRoom> emptyList = new ArrayList<>();
                // An empty reply still goes to the adapter with its page; finished and items are
                // left unchanged.
                fragment.adapter.updateData(emptyList, page);
                // 隐藏加载更多进度条
                fragment.loadMoreBar.setVisibility(View.GONE);
                fragment.loading = false;
                return;
            }
            fragment.loadMoreBar.setVisibility(View.GONE);
            fragment.loading = false;

            List<LiveRoom> records = responsePageEntity.getData();
            fragment.finished = responsePageEntity.isFinish();

            // Page 2 or later appends: 10 rooms on page 3 join those already in items.
            if (!records.isEmpty() && page > 1) {
                // 获取RecyclerView的适配器
                RecyclerView.Adapter adapter = fragment.recyclerView.getAdapter();
                if (adapter instanceof LiveRoomAdapter) {
                    LiveRoomAdapter adapterTemp = (LiveRoomAdapter) adapter;
                    // 追加房间数据
                    fragment.items.addAll(records);
                    adapterTemp.updateData(records, page);
                }
            } else if (page == 1) {
                System.currentTimeMillis();
                // Page 1 replaces items with this reply.
                fragment.items.clear();
                fragment.items.addAll(records);
                RecyclerView.Adapter adapter = fragment.recyclerView.getAdapter();
                if (adapter instanceof LiveRoomAdapter) {
                    ((LiveRoomAdapter) adapter).updateData(records, page);
                }
            } else {
                MapEngineUtils.showToast(fragment.requireContext(), fragment.getString(R.string.no_more_data));
            }
        }
    }
}
