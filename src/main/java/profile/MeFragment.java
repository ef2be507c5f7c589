/*
 * Shows a paged three-column grid of the user's mounts with pull-to-refresh and scroll-driven
 * loading. onViewCreated wires the views from the binding slots and attaches MountListAdapter, the
 * refresh listener and RecordLoadMoreListener. It then calls refreshData, which resets paging to
 * page 1 and posts work to the UI thread. loadPage requests one page of 10 entries and hands the
 * reply, with its page number, to RecordPageCallback. The public isRefreshing, isLoadingMore and
 * currentPage fields carry the paging state between these collaborators.
 */
package profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynoria.common.R;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.activity.MultiActionListener;

import api.MountApi;
import image.GlideHelper;
import app.adapter.list.GridSpacingDecoration;
import app.ui.AppBindingHolder;
import app.common2.AppHelper;
import paging.PageParams;

import java.util.HashMap;

public class MeFragment extends Fragment {
    public AppBindingHolder binding;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public boolean isRefreshing = false;
    public Integer currentPage = 0;
    public boolean isLoadingMore = false;

    /**
     * page is unboxed, so a null value throws before any request is made; the built parameters are
     * copied into a new HashMap for getUserMountPage.
     */
    public final void loadPage(Integer page) {
        ApiManager.getApiService(this.requireActivity(), MountApi.class).getUserMountPage(new HashMap<>(PageParams.build(page.intValue(), 10))).enqueue(new RecordPageCallback(this, this.requireActivity(), page));
    }

    public final void refreshData() {
        AppHelper.logInfo("refreshData,currPage=" + this.currentPage);
        this.isRefreshing = true;
        // Always restarts from page 1, whatever page had been reached before.
        this.currentPage = 1;
        this.requireActivity().runOnUiThread(new AnnouncementRunnable(this, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = AppBindingHolder.inflateFancyNumberTab(inflater, container);
        // slot1 becomes the fragment's root view and must be a SwipeRefreshLayout, or the cast
        // fails.
        return (SwipeRefreshLayout) this.binding.slot1;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppBindingHolder binding = this.binding;
        this.progressBar = (ProgressBar) binding.slot2;
        this.swipeRefreshLayout = (SwipeRefreshLayout) binding.slot4;
        this.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this.requireContext(), R.color.colorPrimary), ContextCompat.getColor(this.requireContext(), R.color.pink), ContextCompat.getColor(this.requireContext(), R.color.colorAccent));
        this.recyclerView = (RecyclerView) this.binding.slot3;
        // Three columns, matching the per-row width that MountListAdapter computes for each cell.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 3));
        this.currentPage = GlideHelper.add(this.currentPage, 1);
        MountListAdapter adapter = new MountListAdapter(this);
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.addItemDecoration(new GridSpacingDecoration());
        this.swipeRefreshLayout.setOnRefreshListener(new MultiActionListener(24, this));
        this.recyclerView.addOnScrollListener(new RecordLoadMoreListener(this));
        // Runs last, after the adapter and listeners are attached, and sets currentPage back to 1
        // whatever the assignment above produced.
        this.refreshData();
    }
}
