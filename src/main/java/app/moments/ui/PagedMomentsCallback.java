/*
 * Handles the response for one requested page of moments. It clears the loading state, records
 * whether the server reports the feed finished, and then either passes the items to the adapter or
 * shows a message.
 */
package app.moments.ui;

import android.content.Context;
import android.view.View;

import com.cynoria.common.R;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;

import java.util.List;

import app.mapengine.MapEngineUtils;
import app.moments.adapter.MomentsAdapter;

public final class PagedMomentsCallback extends RetrofitCallback{
    public final Integer page;
    public final MomentsTabFragment fragment;

    public PagedMomentsCallback(MomentsTabFragment fragment, Context context, Integer page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(Object data) {
        ResponsePageEntity response = (ResponsePageEntity) data;
        fragment.loadMoreProgress.setVisibility(View.GONE);
        fragment.loading = false;
        List moments = response.getData();
        fragment.finished = response.isFinish();
        // A non-empty later page goes to the adapter currently on the recycler. Page 1 is always
        // passed to updateData, even when it is empty.
        if (!moments.isEmpty() && this.page > 1) {
            MomentsAdapter adapter = (MomentsAdapter) fragment.momentsRecyclerView.getAdapter();
            if (adapter != null) {
                adapter.updateData(moments,this.page);
            }
        } else if (this.page == 1) {
            fragment.momentsAdapter.updateData(moments, this.page);
        } else {
            // Reached only for an empty page above 1; for example, page 3 with no items shows the
            // no-more-data toast.
            MapEngineUtils.showToast(fragment.requireContext(), fragment.getString(R.string.no_more_data));
        }
    }

    @Override
    public void onError(int status, Object data, String errorMsg) {
        fragment.loadMoreProgress.setVisibility(View.GONE);
        fragment.loading = false;
        // The failed page goes back, so the next scroll asks for it again.
        if (this.page > 1 && this.page.equals(fragment.page)) {
            fragment.page = this.page - 1;
        }
        if (fragment.isAdded() && fragment.getActivity() != null) {
            MapEngineUtils.showToast(fragment.requireContext(), errorMsg);
        }
    }
}
