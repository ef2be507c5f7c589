/*
 * Handles the response to a GoldIngotFragment bill-page request. Both outcomes hide the load-more
 * bar and clear loading, so BillScrollListener can trigger again. A success stores the finish
 * flag, which the scroll listener checks before posting another request. It then passes the data
 * for the requested page to the BillAdapter, shows the empty layout when page 1 is empty, and
 * shows a no-more-data toast when a later page is empty.
 */
package profile;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cynoria.common.R;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;

import java.util.List;

import app.adapter.list.BillAdapter;
import app.mapengine.MapEngineUtils;

public final class BillPageCallback extends RetrofitCallback {
    public final GoldIngotFragment fragment;
    /**
     * The page the request asked for; it tells a first page apart from a later one.
     */
    public final Integer page;

    public BillPageCallback(GoldIngotFragment goldIngotFragment, FragmentActivity fragmentActivity, Integer page) {
        super(fragmentActivity);
        this.fragment = goldIngotFragment;
        this.page = page;
    }

    @Override
    public final void onError(int code, Object result, String message) {
        ResponsePageEntity responsePageEntity = (ResponsePageEntity) result;
        GoldIngotFragment goldIngotFragment = this.fragment;
        goldIngotFragment.loadMoreBar.setVisibility(View.GONE);
        goldIngotFragment.loading = false;
        // The server's message is shown as a toast; currPage is left as it is.
        MapEngineUtils.showToast(goldIngotFragment.requireActivity(), message);
    }

    @Override
    public final void onSuccess(Object result) {
        ResponsePageEntity responsePageEntity = (ResponsePageEntity) result;
        GoldIngotFragment goldIngotFragment = this.fragment;
        goldIngotFragment.loadMoreBar.setVisibility(View.GONE);
        goldIngotFragment.loading = false;
        List data = responsePageEntity.getData();
        // Stored before the emptiness check, so an empty response still updates the finish flag.
        goldIngotFragment.finished = responsePageEntity.isFinish();
        boolean isEmpty = data.isEmpty();
        Integer page = this.page;
        // Non-empty data hides the empty layout and hands the data and page to the adapter
        // currently set on the RecyclerView.
        if (!isEmpty) {
            goldIngotFragment.binding.emptyLayout.setVisibility(View.GONE);
            BillAdapter billAdapter = (BillAdapter) goldIngotFragment.recyclerView.getAdapter();
            if (billAdapter != null) {
                billAdapter.setDataList(data, page);
            }
        } else if (page.intValue() == 1) {
            goldIngotFragment.adapter.setDataList(data, page);
            goldIngotFragment.binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            MapEngineUtils.showToast(goldIngotFragment.requireActivity(), goldIngotFragment.getString(R.string.no_more_data));
        }
    }
}
