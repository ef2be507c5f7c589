/*
 * Shows a paged list of users fetched through LiveApi.getKickingUsers, with pull-to-refresh and
 * load-more on scroll. onCreateView builds the ListLayoutBinding that onViewCreated then reads, so
 * the two must run in that order. onViewCreated wires a KickOutUserAdapter, a refresh listener and
 * a UserScrollListener to this fragment, then calls refreshData. refreshData marks a load as
 * running, resets currPage to 1 and posts a UserRefreshTask on the UI thread. loadPage asks for
 * one page of 10 rows and hands the reply to a ResponseDispatchCallback bound to this fragment and
 * the page number.
 */
package profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import app.live.api.LiveApi;
import app.ui.binding2.ListLayoutBinding;
import app.common2.AppHelper;
import image.GlideHelper;
import paging.PageParams;
import retrofit2.Call;

import java.util.HashMap;

/**
 * 主播踢出列表界面
 */
public class AnchorKickOutFragment extends Fragment {

    /**
     * Public so the listeners, tasks and callbacks built with this fragment can read and update
     * the list state.
     */
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public KickOutUserAdapter adapter;
    public ProgressBar progressBar;
    //是否正在加载数据
    public boolean isLoading = false;
    //当前页
    public Integer currPage = 0;
    // 是否已加载完全部数据
    public boolean isFinished = false;
    /**
     * Assigned only in onCreateView and null before that, so onViewCreated depends on onCreateView
     * having run first.
     */
    public ListLayoutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anchor_kick_out, container, false);
        // 逐个查找必需的控件，缺少时抛出异常
        int id = R.id.ll_no_data;
        // id always holds the ID of the view being looked up, so when a lookup returns null the
        // error message below names exactly that missing view; lookups stop at the first one
        // missing.
        LinearLayout noDataLayout = ViewBindings.findChildViewById(view, id);
        if (noDataLayout != null) {
            id = R.id.progressBarLoadMore;
            ProgressBar loadMoreBar = ViewBindings.findChildViewById(view, id);
            if (loadMoreBar != null) {
                id = R.id.rv_mount;
                RecyclerView mountList = ViewBindings.findChildViewById(view, id);
                if (mountList != null) {
                    id = R.id.swipeRefreshLayout;
                    SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                    if (refreshLayout != null) {
                        // The layout's root must itself be a LinearLayout; any other root type
                        // makes this cast throw ClassCastException.
                        LinearLayout rootLayout = (LinearLayout) view;
                        binding = new ListLayoutBinding(rootLayout, noDataLayout, loadMoreBar, mountList, refreshLayout, 5);
                        return rootLayout;
                    }
                }
            }
        }
        // Reached only when one of the four lookups failed; getResourceName turns the failing id
        // into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = binding.progressBar;
        swipeRefreshLayout = binding.refreshLayout;
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.colorPrimary),
                ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.pink),
                ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.colorAccent));
        // 设置recyclerView的布局管理器
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // 初始化
        currPage = GlideHelper.add(currPage, 1);
        adapter = new KickOutUserAdapter(this);
        recyclerView.setAdapter(adapter);
        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new MultiActionListener(22,this));
        // 添加滚动监听，加载更多，判断是否滑动到底部，
        recyclerView.addOnScrollListener(new UserScrollListener(this));
        // 刷新
        refreshData();
    }


    /**
     * 加载数据
     *
     * @param page 页数
     */
    public final void loadPage(Integer page) {

        LiveApi service = ApiManager.getApiService(requireActivity(), LiveApi.class);
        HashMap<String, Object> map = new HashMap<>();
        // PageParams.build turns the page number and a page size of 10 into query entries, which
        // are merged into the request map.
        map.putAll(PageParams.build(page, 10));
        Call call = service.getKickingUsers(map);
        // enqueue is Retrofit's asynchronous call: it returns at once, and the reply is delivered
        // to the callback later.
        call.enqueue(new ResponseDispatchCallback(this, requireActivity(), page, 21));
    }


    // 下拉刷新
    public final void refreshData() {
        AppHelper.logInfo("refreshData,currPage=" + currPage);
        //当前页码设置下
        isLoading = true;
        // Any earlier page value, including the one set in onViewCreated, is discarded, so a
        // refresh always restarts from page 1.
        currPage = 1;
        // runOnUiThread runs the task immediately when already on the UI thread and queues it
        // otherwise.
        requireActivity().runOnUiThread(new UserRefreshTask(this, 0));
    }


}
