/*
 * Shows one tab of the moments feed: a horizontal topic row above a paged vertical list with
 * pull-to-refresh and load-more on scroll. All loading goes through loadPage, which reads the host
 * MomentsFragment's selected tab to choose the feed type and enqueues a PagedMomentsCallback.
 * RefreshListener, ScrollListener, TabRunnable and MomentsPageListener all drive it. The fields
 * loading, page and finished are shared with those classes: loading blocks overlapping load-more
 * requests, page is the last requested page, and finished stops paging once the server reports the
 * end.
 */
package app.moments.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynoria.common.network.ApiManager;
import com.cynoria.moments.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.api.MomentsApi;
import app.moments.adapter.MomentsAdapter;
import app.moments.adapter.TopicAdapter;
import paging.PageParams;

import retrofit2.Call;

public class MomentsTabFragment extends Fragment {
    public RecyclerView momentsRecyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar loadMoreProgress;
    public boolean loading = false;
    public Integer page = 0;
    public boolean finished = false;

    public MomentsAdapter momentsAdapter;
    /**
     * Set only from outside, by MomentsFragment or MomentsPageListener. While it is null, loadPage
     * sends nothing and refresh keeps retrying.
     */
    public MomentsFragment momentsFragment;
    public RecyclerView topicRecyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_moments_tab, container, false);

        topicRecyclerView = view.findViewById(R.id.momentsTopicRecyclerView);
        Context context =  getContext();
        LinearLayoutManager topicLayoutManager  = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        topicRecyclerView.setLayoutManager(topicLayoutManager); // 使用水平布局
        //获取话题
        MomentsApi momentsApi = ApiManager.getApiService(requireContext(), MomentsApi.class); // 获取API服务
        // The topic request is enqueued before the adapter is attached below. TopicCallback looks
        // the adapter up when the response arrives and skips the update if none is set.
        Call call = momentsApi.getTopicList(1);
        call.enqueue(new TopicCallback(this, requireContext()));
        //话题recyclerView
        ArrayList topics = new ArrayList<>();
        TopicAdapter adapter = new TopicAdapter(); // 初始适配器，与空列表
        adapter.topics = topics; // 设置 topics
        adapter.fragment = this; // 设置 fragment
        topicRecyclerView.setAdapter(adapter);

        loadMoreProgress = view.findViewById(R.id.momentsProgressBarLoadMore);
        swipeRefresh = view.findViewById(R.id.momentsSwipeRefreshLayout);
        swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(getContext(), com.cynoria.common.R.color.colorPrimary),
                ContextCompat.getColor(getContext(), com.cynoria.common.R.color.pink),
                ContextCompat.getColor(getContext(), com.cynoria.common.R.color.colorAccent)
        );
        momentsRecyclerView = view.findViewById(R.id.momentsRecyclerView);

        // 设置 RecyclerView 的布局管理器和适配器
        momentsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A newly created view always starts at the first page with paging not yet finished.
        page = 1;
        finished = false;
        ArrayList momentsList = new ArrayList<>();
        momentsAdapter = new MomentsAdapter(momentsList, false);
        momentsRecyclerView.setAdapter(momentsAdapter);

        // 刷新监听器
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        //滚动监听器
        momentsRecyclerView.addOnScrollListener(new ScrollListener(this));
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts only after the view and all listeners exist, since the load path
        // and its callback touch loadMoreProgress and the recycler.
        refresh();
    }

    /**
     * Marks a load as running. Then it either waits for momentsFragment to be set, or resets to
     * page 1 and posts the load to the UI thread.
     */
    public void refresh() {
        this.loading = true;
        if (this.momentsFragment == null) {
            // TabRunnable action 0 calls refresh again, so this repeats every 100 ms until the
            // host reference arrives.
            new Handler(Looper.getMainLooper()).postDelayed(new TabRunnable(this, 0), 100L);
        } else {
            this.page = 1;
            if (this.isAdded() && this.getActivity() != null) {
                // Action 1 loads the current page and stops the swipe spinner. If the fragment is
                // detached, nothing is posted.
                this.getActivity().runOnUiThread(new TabRunnable(this, 1));
            }
        }
    }
    /**
     * Called on page selection: reloads from page 1 and shows the topic row only at position 1.
     * While the fragment is not attached, the position goes to a TabVisibleTask posted 100 ms
     * later on the main looper.
     */
    public void setTabVisible(int position) {
        if (this.isAdded() && this.getActivity() != null) {
            this.page = 1;
            this.loadPage(this.page);
            if (position != 1) {
                this.topicRecyclerView.setVisibility(View.GONE);
            } else {
                this.topicRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            (new Handler(Looper.getMainLooper())).postDelayed(new androidx.core.content.res.TabVisibleTask(position, 1, this), 100L);
        }
    }
    public void loadPage(Integer page) {
        if (this.momentsFragment == null) {
            new ArrayList();
        } else {
            this.momentsFragment.tabLayout.getSelectedTabPosition();
            MomentsApi momentsApi = ApiManager.getApiService(this.requireContext(), MomentsApi.class);
            Map<String, Object> params = new HashMap<>();
            // Tab position maps to feed type: 0 sends 3, 1 sends 1, 2 sends 2, and any other
            // position sends no type.
            if (this.momentsFragment.tabLayout.getSelectedTabPosition() == 0) {
                params.put("type", 3);
            } else if (this.momentsFragment.tabLayout.getSelectedTabPosition() == 1) {
                params.put("type", 1);
            } else if (this.momentsFragment.tabLayout.getSelectedTabPosition() == 2) {
                params.put("type", 2);
            }

            params.putAll(PageParams.build(page, 10));
            Call call = momentsApi.getMomentsList(params);
            // The callback keeps the page it asked for, so its response can be compared with the
            // fragment's current page.
            call.enqueue(new PagedMomentsCallback(this, requireContext(), page));
            new ArrayList();
        }
    }
}
