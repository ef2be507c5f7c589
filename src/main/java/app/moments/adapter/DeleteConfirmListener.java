/*
 * Receives the result of the delete dialog built by MomentsAdapter.showDeleteDialog. Cancel does
 * nothing. Confirm sends the moment id to the delete endpoint asynchronously and hands the
 * response to a RequestResultCallback, built with this listener, the context and code 15. The
 * adapter and row position are stored alongside the id.
 */
package app.moments.adapter;

import android.app.Dialog;
import android.content.Context;

import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.ApiResponse;

import app.api.MomentsApi;
import app.login.ui.RequestResultCallback;
import app.media.ConfirmCancelListener;
import retrofit2.Call;

import java.util.HashMap;

public final class DeleteConfirmListener implements ConfirmCancelListener {
    public final MomentsAdapter adapter;
    public final Context context;
    public final Long momentId;
    public final int position;

    public DeleteConfirmListener(MomentsAdapter adapter, Context context, Long momentId, int i) {
        this.adapter = adapter;
        this.context = context;
        this.momentId = momentId;
        this.position = i;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String text) {
        Context context = this.context;
        // 获取接口服务

        MomentsApi momentsApi =
                ApiManager.getApiService(context, MomentsApi.class);

        // 请求参数
        HashMap<String, Long> params = new HashMap<>();
        // The request body is a one-entry map keyed "momentId"; a null id is put in as-is.
        params.put("momentId", momentId);

        // 执行异步请求
        Call<ApiResponse<String>> call = momentsApi.deleteMoment(params);
        // enqueue returns at once, and the result is handled by the callback, not by this method.
        call.enqueue(new RequestResultCallback(this, context, 15));

    }
}
