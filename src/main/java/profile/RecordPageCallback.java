/*
 * Applies one page of mounts to MeFragment's list after the request for the given page finishes.
 * Both success and error hide the load-more bar and clear isRefreshing, so scrolling can trigger
 * loads again. On success, the server's finish flag is also stored in isLoadingMore.
 */
package profile;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cynoria.common.R;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.entity.Mount;

import app.mapengine.MapEngineUtils;

import java.util.List;

/** 拥有坐座骑列表的回调处理 */
public final class RecordPageCallback extends RetrofitCallback<ResponsePageEntity<Mount>> {
    public final MeFragment owner;
    public final Integer page;

    public RecordPageCallback(MeFragment owner, FragmentActivity activity, Integer page) {
        super(activity);
        this.owner = owner;
        this.page = page;
    }

    @Override
    public final void onError(int code, ResponsePageEntity<Mount> pageEntity, String responseMsg) {
        owner.progressBar.setVisibility(View.GONE);
        owner.isRefreshing = false;
        MapEngineUtils.showToast(owner.requireActivity(), "获取列表失败: " + responseMsg);
    }

    @SuppressLint({"NotifyDataSetChanged","SetTextI18n"})
    @Override
    public final void onSuccess(ResponsePageEntity<Mount> pageEntity) {
        owner.progressBar.setVisibility(View.GONE);
        owner.isRefreshing = false;
        MeFragment parent = owner;
        List mountList = pageEntity.getData();
        // isLoadingMore is the end-of-data flag that RecordLoadMoreListener checks before posting
        // another load.
        parent.isLoadingMore = pageEntity.isFinish();
        MountListAdapter adapter = (MountListAdapter) owner.recyclerView.getAdapter();
        // There are three outcomes. A non-empty later page is appended to the list. Page 1
        // replaces the list, even when it is empty. An empty later page, for example page 3 with
        // zero items, only shows the no-more-data toast.
        if (!mountList.isEmpty() && page > 1) {
            if (adapter != null) {
                if (page == 1) {
                    adapter.items.clear();
                }
                adapter.items.addAll(mountList);
                adapter.notifyDataSetChanged();
            }
        } else if (page == 1) {
            //first page replaces the current list
            if (page == 1) {
                adapter.items.clear();
            }
            adapter.items.addAll(mountList);
            adapter.notifyDataSetChanged();
        } else {
            MapEngineUtils.showToast(owner.requireActivity(), owner.getString(R.string.no_more_data));
        }
    }
}
