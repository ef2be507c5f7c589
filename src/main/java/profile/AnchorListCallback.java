/*
 * Handles the reply to a FancyNumberFragment page request. On either outcome it hides the
 * load-more bar and clears the fragment's loading flag. On success it also records whether the
 * last page has been reached and passes the rows to the FancyNumberAdapter.
 */
package profile;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cynoria.common.R;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;

import java.util.List;

import toast.ToastUtils;

public final class AnchorListCallback extends RetrofitCallback {
    public final FancyNumberFragment owner;
    public final Integer page;

    public AnchorListCallback(FancyNumberFragment owner, FragmentActivity activity, Integer page) {
        super(activity);
        this.owner = owner;
        this.page = page;
    }

    @Override
    public final void onError(int code, Object responsePageEntity, String error) {
        owner.progressBar.setVisibility(View.GONE);
        owner.loading = false;
        ToastUtils.show(owner.requireActivity(), "获取列表失败: " + error);
    }

    @Override
    public final void onSuccess(Object result) {
        ResponsePageEntity data = (ResponsePageEntity) result;
        owner.progressBar.setVisibility(View.GONE);
        owner.loading = false;
        List list = data.getData();
        owner.finished = data.isFinish();
        FancyNumberAdapter adapter = (FancyNumberAdapter) owner.recyclerView.getAdapter();
        // Example: page 3 with rows is passed on as setDataList(list, 3); page 1 always goes to
        // the adapter, even when empty; page 3 with no rows only shows the no-more-data toast.
        if (!list.isEmpty() && page > 1) {
            if (adapter != null) {
                adapter.setDataList(list, page);
            }
        } else if (page == 1) {
            adapter.setDataList(list, page);
        } else {
            ToastUtils.show(owner.requireActivity(), owner.getString(R.string.no_more_data));
        }
    }
}
