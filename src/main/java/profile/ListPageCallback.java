/*
 * Handles the response to a JoinFamilyFragment family-page request. Both outcomes hide the
 * progress bar and clear refreshing, which PageScrollListener checks before starting another load.
 * A success stores the response's finish flag in hasMore and puts the data into FamilyAdapter's
 * items: page 1 replaces them and later pages are appended. An empty later page leaves the list
 * alone and shows a no-more-data toast.
 */
package profile;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cynoria.common.R;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;

import java.util.ArrayList;
import java.util.List;

import app.mapengine.MapEngineUtils;

public final class ListPageCallback extends RetrofitCallback {
    public final JoinFamilyFragment fragment;
    public final Integer page;

    public ListPageCallback(JoinFamilyFragment joinFamilyFragment, FragmentActivity fragmentActivity, Integer page) {
        super(fragmentActivity);
        this.fragment = joinFamilyFragment;
        this.page = page;
    }

    @Override
    public final void onError(int code, Object result, String message) {
        ResponsePageEntity responsePageEntity = (ResponsePageEntity) result;
        // Cleared on failure too, so the next scroll can ask again.
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.refreshing = false;
        // The failed page goes back, so the next scroll asks for it again.
        if (this.page > 1 && this.page.equals(this.fragment.currPage)) {
            // With page 3 requested and currPage still 3, currPage drops to 2. Page 1 is never
            // rolled back, and nothing changes if currPage has moved on since the request.
            this.fragment.currPage = this.page - 1;
        }
        MapEngineUtils.showToast(this.fragment.requireContext(), message);
    }

    @Override
    public final void onSuccess(Object result) {
        ResponsePageEntity responsePageEntity = (ResponsePageEntity) result;
        JoinFamilyFragment familyFragment = this.fragment;
        familyFragment.progressBar.setVisibility(View.GONE);
        familyFragment.refreshing = false;
        List data = responsePageEntity.getData();
        // hasMore receives isFinish() unchanged, and PageScrollListener posts no request while it
        // is true.
        familyFragment.hasMore = responsePageEntity.isFinish();
        FamilyAdapter familyAdapter = (FamilyAdapter) familyFragment.recyclerView.getAdapter();
        boolean isEmpty = data.isEmpty();
        Integer page = this.page;
        // Empty data, and any page of 1 or lower, land here. For example, page 1 with no families
        // clears the list and leaves it empty, while page 3 with no families keeps the list and
        // only shows the toast.
        if (isEmpty || page.intValue() <= 1) {
            if (page.intValue() == 1) {
                int pageNumber = page.intValue();
                ArrayList items = familyAdapter.items;
                if (pageNumber == 1) {
                    items.clear();
                }
                items.addAll(data);
                familyAdapter.notifyDataSetChanged();
                return;
            }
            MapEngineUtils.showToast(familyFragment.requireActivity(), familyFragment.getString(R.string.no_more_data));
            return;
        }
        // A non-empty page above 1 is appended after the existing families, for example 20 shown
        // plus 10 received gives 30, and then the whole list is redrawn.
        if (familyAdapter != null) {
            int pageNumber = page.intValue();
            ArrayList items = familyAdapter.items;
            if (pageNumber == 1) {
                items.clear();
            }
            items.addAll(data);
            familyAdapter.notifyDataSetChanged();
        }
    }
}
