/*
 * Handles the result of an audience-list request for AudienceListDialogFragment. On success the
 * returned list goes to the fragment's adapter. On success with an adapter, and on every error, it
 * then hides the load-more spinner, clears isRefreshing and stops the pull-to-refresh indicator,
 * which lets AudienceScrollListener start the next load.
 */
package app.live.dialog;

import android.content.Context;
import android.view.View;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.adapter.AudienceListAdapter;

import app.common2.AppHelper;

import java.util.List;

/**
 * 观众列表回调接口的实现，用于处理观众列表接口的请求结果。
 *
 */
public final class AudienceCallback extends RetrofitCallback {


    public final AudienceListDialogFragment fragment;
    public AudienceCallback(AudienceListDialogFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {

        // The cast assumes the payload is a list; any other type throws ClassCastException here.
        List data = (List) response;
        AudienceListAdapter adapter = (AudienceListAdapter)fragment.
         audienceList.getAdapter();
        // With no adapter set on the list yet, the response is dropped and the method returns at
        // once.
        if (adapter == null) return;

        adapter.setDataList(data, 1);
          fragment. loadMoreProgress.setVisibility(View.GONE);
          // Clearing isRefreshing reopens the gate that AudienceScrollListener checks before
          // asking for another page.
          fragment. isRefreshing = false;
          fragment.refreshLayout.setRefreshing(false);

    }

    /**
     * Errors are logged, the spinner is hidden, isRefreshing is cleared and the pull-to-refresh
     * indicator stops.
     */
    @Override
    public void onError(int responseCode, Object response, String message) {
        List data = (List) response;
        String tag = fragment.tag;

        AppHelper.logWarn(message);
        fragment.loadMoreProgress.setVisibility(View.GONE);
        fragment.isRefreshing = false;
        fragment.refreshLayout.setRefreshing(false);

    }
}
