/*
 * Shows one user's moments as a vertical list with pull-to-refresh and load-more paging.
 * onViewCreated wires MomentsRefreshListener and LoadMoreScrollListener, sets loading and page 1,
 * and posts a RefreshRunnable. Every load path ends in loadMoments, whose MomentsCallback hides
 * the load-more bar, clears loading, stores finished and feeds the adapter. loading, finished and
 * currentPage are public fields that those helper classes read and write directly.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.network.ApiManager;
import com.cynoria.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.api.MomentsApi;
import image.GlideHelper;
import paging.PageParams;
import app.common2.AppHelper;
import app.moments.adapter.MomentsAdapter;
import app.ui.binding.RefreshListBinding;

public final class UserHomeMomentFragment extends Fragment {
    /**
     * Must be set before the view is created; it is sent as the userId query value with every page
     * request.
     */
    public String userId;
    public RefreshListBinding binding;
    public RecyclerView recyclerView;
    public ProgressBar loadMoreBar;
    public MomentsAdapter adapter;
    public boolean loading;
    public SwipeRefreshLayout refreshLayout;
    public Integer currentPage;
    public boolean finished;

    /**
     * Builds the query from type 4, the user id and PageParams.build with currPage and 10, then
     * enqueues it; currPage also goes to MomentsCallback so the response is handled as that page.
     */
    public final void loadMoments(Integer currPage) {
        AppHelper.logInfo("getMomentsListData-currPage=" + currPage);
        MomentsApi service = ApiManager.getApiService(this.requireContext(), MomentsApi.class);
        Map queryMap = new HashMap();
        queryMap.put("type", 4);
        queryMap.put("userId", userId);
        queryMap.putAll(PageParams.build(currPage, 10));
        service.getMomentsList(queryMap).enqueue(new MomentsCallback(this, this.requireContext(), currPage));
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_home_moment_tab, container, false);
        // id tracks the lookup in progress so the exception below can name the first view not
        // found.
        int id = R.id.momentsProgressBarLoadMore;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = R.id.momentsRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.momentsSwipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
                if (swipeRefreshLayout != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    // Root, bar, list and refresh layout go into RefreshListBinding with 1 as its
                    // last argument; onViewCreated reads them back as progressBar, recyclerView
                    // and listContainer.
                    this.binding = new RefreshListBinding(rootLayout, progressBar, recyclerView, swipeRefreshLayout, 1);
                    return rootLayout;
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is set by onCreateView before this runs, and its views are copied into the
        // fields the helper classes use.
        this.loadMoreBar = this.binding.progressBar;
        this.refreshLayout = this.binding.listContainer;
        this.refreshLayout.setColorSchemeColors(ContextCompat.getColor(this.requireContext(), com.cynoria.common.R.color.colorPrimary), ContextCompat.getColor(this.requireContext(), com.cynoria.common.R.color.pink), ContextCompat.getColor(this.requireContext(), com.cynoria.common.R.color.colorAccent));
        this.recyclerView = this.binding.recyclerView;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        this.currentPage = GlideHelper.add(this.currentPage, 1);
        this.adapter = new MomentsAdapter(new ArrayList(), false);
        this.recyclerView.setAdapter(this.adapter);
        this.refreshLayout.setOnRefreshListener(new MomentsRefreshListener(this));
        this.recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        // loading is raised before the first request so a scroll event arriving meanwhile does not
        // start a second load, and the first load always asks for page 1 whatever value
        // currentPage held before.
        this.loading = true;
        this.currentPage = 1;
        this.requireActivity().runOnUiThread(new RefreshRunnable(this, 0));
    }
}
