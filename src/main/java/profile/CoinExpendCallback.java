/*
 * Handles the reply to a CoinExpendTabFragment page request. Both outcomes hide the load-more bar
 * and clear isLoading. Success also copies the server's finish flag into isFinished, then either
 * shows the rows, shows the empty-state layout, or shows a toast saying there is no more data.
 */
package profile;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cynoria.common.R;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;

import app.adapter.list.BillAdapter;
import toast.ToastUtils;

import java.util.List;

public final class CoinExpendCallback extends RetrofitCallback {
    public final CoinExpendTabFragment fragment;
    public final Integer page;

    public CoinExpendCallback(CoinExpendTabFragment fragment, FragmentActivity activity, Integer page) {
        super(activity);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onError(int code, Object responsePageEntity, String error) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.isLoading = false;
        ToastUtils.show(fragment.requireActivity(), error);
    }

    @Override
    public final void onSuccess(Object result) {
        ResponsePageEntity resp = (ResponsePageEntity) result;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.isLoading = false;

        List list = resp.getData();
        fragment.isFinished = resp.isFinish();
        // Any non-empty page, first or later, hides the empty-state layout and is passed to the
        // adapter with its page number.
        if (!list.isEmpty()) {
            fragment.binding.emptyLayout.setVisibility(View.GONE);
            BillAdapter adapter = (BillAdapter) fragment.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.setDataList(list, page);
            }

        } else if (page == 1) {
            // An empty first page still goes to the adapter with page 1 and the empty-state layout
            // is shown; an empty later page leaves the adapter untouched and only shows a toast.
            fragment.adapter.setDataList(list, page);
            fragment.binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show(fragment.requireActivity(), fragment.getString(R.string.no_more_data));
        }
    }
}
