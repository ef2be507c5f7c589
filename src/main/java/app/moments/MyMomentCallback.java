/*
 * Applies one page of moments, or its failure, to MyMomentActivity. Both paths hide the progress
 * bar and clear initDone, so the scroll listener may page again. Success stores isFinish() in
 * loadingMore and hands the items to an adapter; failure may roll currentPage back and toasts the
 * message.
 */
package app.moments;

import android.view.View;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.moments.activity.MyMomentActivity;
import com.cynoria.moments.entity.Moments;

import java.util.List;

import app.common2.AppHelper;
import app.mapengine.MapEngineUtils;
import app.moments.adapter.MomentsAdapter;

/**
 * 动态列表 Callback
 */
public final class MyMomentCallback extends RetrofitCallback {
    public final MyMomentActivity activity;
    public final Integer page;

    public MyMomentCallback(MyMomentActivity activity, MyMomentActivity context, Integer page) {
        super(context);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(Object data) {
        ResponsePageEntity result = (ResponsePageEntity) data;
        activity.progressBar.setVisibility(View.GONE);
        activity.initDone = false;

        List<Moments> list = result.getData();
        activity.loadingMore = result.isFinish();
        AppHelper.logInfo("getMomentsListData-" + list.size() + ",mIsFinish=" + activity.loadingMore + ",currPage=" + page);
        // An empty result changes nothing for later pages. Page 1 always replaces the list, so a
        // refresh returning no items clears it.
        if (page == 1 || !list.isEmpty()) { // 数据不为空
            if (page == 1) {
                // Page 1 goes to the activity's adapter field; later pages go to whatever adapter
                // the RecyclerView holds, and are dropped when it has none.
                activity.adapter.updateData(list, page);
            } else {
                MomentsAdapter adapter = (MomentsAdapter) activity.recyclerView.getAdapter();
                if ((adapter != null)) {
                    adapter.updateData(list, page);
                }
            }
        }
    }

    @Override
    public void onError(int code, Object data, String msg) {
        ResponsePageEntity result = (ResponsePageEntity) data;
        activity.progressBar.setVisibility(View.GONE);
        activity.initDone = false;
        // The failed page goes back, so the next scroll asks for it again.
        if (page > 1 && page.equals(activity.currentPage)) {
            // For example, page 3 failing while currentPage is 3 sets it to 2; if currentPage has
            // already moved on, it is left alone.
            activity.currentPage = page - 1;
        }
        MapEngineUtils.showToast(activity, msg);
    }
}
