/*
 * Shows a paged list of users fetched from LiveApi.getBannedUsers in a RecyclerView, with
 * pull-to-refresh and loading of further pages when the user scrolls. onCreateView binds the
 * layout. onViewCreated wires the adapter and listeners and then calls refreshData, which resets
 * the page to 1 and, through ListRefreshTask, calls loadPage. The public fields loading, finished
 * and currPage are shared state: AnchorScrollListener and ListRefreshTask read and write them
 * directly. While loading is set, a second bottom-of-list trigger does not start another load.
 */
package profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.activity.MultiActionListener;
import com.cynoria.user.activity.ResponseDispatchCallback;

import java.util.HashMap;

import app.live.api.LiveApi;
import app.common2.AppHelper;
import app.ui.binding2.ListLayoutBinding;
import image.GlideHelper;
import paging.PageParams;

public class AnchorBanWordsFragment extends Fragment {
    public UserAdapter adapter;
    public ListLayoutBinding binding;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar loadMoreBar;
    /**
     * Set by refreshData and by AnchorScrollListener before a load starts; while it is true,
     * reaching the bottom of the list starts nothing new.
     */
    public boolean loading = false;
    public Integer currPage = 0;
    /**
     * When true, AnchorScrollListener hides the load-more bar again and posts no request.
     */
    public boolean finished = false;

    /**
     * Only enqueues the request, so it returns before any response arrives. The page number goes
     * into the query parameters with a size of 10, and it is also handed to
     * ResponseDispatchCallback together with this fragment.
     */
    public final void loadPage(Integer page) {
        LiveApi apiService = ApiManager.getApiService(requireActivity(), LiveApi.class);
        HashMap<String, Object> data = new HashMap<>(PageParams.build(page, 10));
        apiService.getBannedUsers(data).enqueue(new ResponseDispatchCallback(this, requireActivity(), page, 20));
    }

    /**
     * currPage is set to 1 before ListRefreshTask is queued, because that task reads currPage when
     * it runs; loading is set here too, so the scroll listener stays idle meanwhile.
     */
    public final void refreshData() {
        AppHelper.logInfo("refreshData,currPage=" + this.currPage);
        this.loading = true;
        this.currPage = 1;
        requireActivity().runOnUiThread(new ListRefreshTask(this, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_anchor_ban_words, container, false);
        // i holds the id being looked up at each step, so a missing view is named in the
        // exception. Each later lookup runs only when all the earlier ones succeeded.
        int i = R.id.ll_no_data;
        LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(root, i);
        if (emptyLayout != null) {
            i = R.id.progressBarLoadMore;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, i);
            if (progressBar != null) {
                i = R.id.rv_mount;
                RecyclerView mountList = (RecyclerView) ViewBindings.findChildViewById(root, i);
                if (mountList != null) {
                    i = R.id.swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, i);
                    if (swipeRefreshLayout != null) {
                        this.binding = new ListLayoutBinding((LinearLayout) root, emptyLayout, progressBar, mountList, swipeRefreshLayout, 4);
                        return root;
                    }
                }
            }
        }
        // Reached only when a required view is absent. For example, if rv_mount is missing, i
        // still holds R.id.rv_mount and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the binding set in onCreateView, so this must run after it, as the fragment
        // lifecycle does.
        this.loadMoreBar = this.binding.progressBar;
        this.refreshLayout = this.binding.refreshLayout;
        this.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.colorPrimary), ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.pink), ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.colorAccent));
        this.recyclerView = this.binding.recyclerView;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.currPage = GlideHelper.add(this.currPage, 1);
        UserAdapter userAdapter = new UserAdapter(this);
        this.adapter = userAdapter;
        this.recyclerView.setAdapter(userAdapter);
        this.refreshLayout.setOnRefreshListener(new MultiActionListener(21, this));
        this.recyclerView.addOnScrollListener(new AnchorScrollListener(this));
        // Called last, so the first request starts only after the adapter, the refresh listener
        // and the scroll listener are attached.
        refreshData();
    }
}
