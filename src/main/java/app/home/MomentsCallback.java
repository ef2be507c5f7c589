/*
 * Handles the response to one moments page request from UserHomeMomentFragment.loadMoments, tied
 * to the page number it was built with. Success and error both hide the load-more bar and clear
 * the fragment's loading flag, which lets scrolling or refresh request again.
 */
package app.home;

import android.content.Context;
import android.view.View;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;

import java.util.List;

import app.common2.AppHelper;
import app.moments.adapter.MomentsAdapter;
import toast.ToastUtils;

public final class MomentsCallback extends RetrofitCallback {
    public final UserHomeMomentFragment fragment;
    public final Integer page;

    @Override
    public final void onError(int code, Object error, String message) {
        this.fragment.loadMoreBar.setVisibility(View.GONE);
        this.fragment.loading = false;
        // getContext returns null once the fragment is detached, so the error toast only appears
        // while it is still attached.
        Context context = this.fragment.getContext();
        if (context != null) {
            ToastUtils.show(context, message);
        }
    }

    public MomentsCallback(UserHomeMomentFragment fragment, Context context, Integer page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onSuccess(Object success) {
        ResponsePageEntity result = (ResponsePageEntity) success;
        this.fragment.loadMoreBar.setVisibility(View.GONE);
        this.fragment.loading = false;
        List dataList = result.getData();
        // finished is stored even when the page is empty, so an empty last page still stops
        // further scroll loads.
        this.fragment.finished = result.isFinish();
        AppHelper.logInfo("getMomentsListData-" + dataList.size() + ",mIsFinish=" + this.fragment.finished + ",currPage=" + this.page);
        // An empty list leaves the adapter's rows unchanged.
        if (!dataList.isEmpty()) {
            // Page 1 goes through the fragment's own adapter field; later pages go through
            // whatever adapter the RecyclerView holds. Both pass the page number to updateData.
            if (this.page.intValue() == 1) {
                this.fragment.adapter.updateData(dataList, this.page);
            } else {
                MomentsAdapter momentsAdapter = (MomentsAdapter) this.fragment.recyclerView.getAdapter();
                if (momentsAdapter != null) {
                    momentsAdapter.updateData(dataList, this.page);
                }
            }

        }
    }
}
