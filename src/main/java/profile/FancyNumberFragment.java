/*
 * Lists the user's fancy numbers in a three-column grid with pull-to-refresh and load-more.
 * onViewCreated takes views from the binding's slots, attaches a FancyNumberAdapter, listeners and
 * spacing, then calls refresh(). loadPage asks the fancy-number API for a page of 10 and hands the
 * reply to AnchorListCallback along with the page number. loading, currPage and finished are
 * public so the callback and the listeners built with this fragment can reach them.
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

import com.cynoria.common.R$color;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.activity.MultiActionListener;

import java.util.HashMap;

import api.FancyNumberApi;
import app.common2.AppHelper;
import app.adapter.list.GridSpacingDecoration;
import app.ui.AppBindingHolder;
import image.GlideHelper;
import paging.PageParams;

public class FancyNumberFragment extends Fragment {
    public AppBindingHolder binding;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public boolean loading = false;
    public Integer currPage = 0;
    public boolean finished = false;

    public final void loadPage(Integer page) {
        ApiManager.getApiService(requireActivity(), FancyNumberApi.class)
                .getUserFancyNumberPage(new HashMap<>(PageParams.build(page.intValue(), 10)))
                .enqueue(new AnchorListCallback(this, requireActivity(), page));
    }

    public final void refresh() {
        AppHelper.logInfo("refreshData,currPage=" + currPage);
        loading = true;
        currPage = 1;
        requireActivity().runOnUiThread(new RefreshTaskRunnable(this, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppBindingHolder.inflateFancyNumberTab(inflater, container);
        // slot1 is the root SwipeRefreshLayout, returned as the fragment's view.
        return (SwipeRefreshLayout) binding.slot1;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppBindingHolder binding = this.binding;
        progressBar = (ProgressBar) binding.slot2;
        (refreshLayout = (SwipeRefreshLayout) binding.slot4)
                .setColorSchemeColors(ContextCompat.getColor(requireContext(), R$color.colorPrimary),
                ContextCompat.getColor(requireContext(), R$color.pink),
                ContextCompat.getColor(requireContext(), R$color.colorAccent));
        (recyclerView = (RecyclerView) this.binding.slot3).setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // refresh() below sets currPage to 1 after this step.
        currPage = GlideHelper.add(currPage, 1);
        // Held only as the RecyclerView's adapter; this fragment keeps no field for it.
        FancyNumberAdapter adapter = new FancyNumberAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingDecoration());
        refreshLayout.setOnRefreshListener(new MultiActionListener(23, this));
        recyclerView.addOnScrollListener(new UserFancyNumberScrollListener(this));
        // Called last, once the adapter that the reply will fill is attached.
        refresh();
    }
}
