/*
 * Handles the reply to one coin-bill page request from CoinIncomeFragment.loadPage, and keeps the
 * page number that was asked for. It works directly on the fragment's public fields. An error only
 * shows its message as a toast. A success records whether the server says the list is finished. It
 * then shows rows for a non-empty page, shows the empty layout for an empty first page, or shows a
 * no-more-data toast for an empty later page.
 */
package profile;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cynoria.common.R$string;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;

import app.adapter.list.BillAdapter;
import app.mapengine.MapEngineUtils;

import java.util.List;

public final class CoinBillPageCallback extends RetrofitCallback {
    public final CoinIncomeFragment fragment;
    public final Integer page;

    public CoinBillPageCallback(CoinIncomeFragment fragment, FragmentActivity activity, Integer page) {
        super(activity);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onError(int code, Object response, String message) {
        ResponsePageEntity entity = (ResponsePageEntity) response;
        CoinIncomeFragment fragment = this.fragment;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loading = false;
        MapEngineUtils.showToast(fragment.requireActivity(), message);
    }

    @Override
    public final void onSuccess(Object response) {
        ResponsePageEntity entity = (ResponsePageEntity) response;
        CoinIncomeFragment fragment = this.fragment;
        // Success and error both hide the load-more bar and clear loading, so a
        // later scroll can request again.
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loading = false;
        List data = entity.getData();
        // The flag is stored as the response reports it, whether or not this page had any rows.
        fragment.finished = entity.isFinish();
        boolean empty = data.isEmpty();
        Integer page = this.page;
        if (!empty) {
            fragment.binding.emptyLayout.setVisibility(View.GONE);
            BillAdapter adapter = (BillAdapter) fragment.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.setDataList(data, page);
            }
        } else if (page.intValue() == 1) {
            fragment.adapter.setDataList(data, page);
            fragment.binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            MapEngineUtils.showToast(fragment.requireActivity(), fragment.getString(R$string.no_more_data));
        }
    }
}
