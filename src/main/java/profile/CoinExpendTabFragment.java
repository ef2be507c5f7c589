/*
 * Shows the coin-spending bill list of flowType 2 for one day, today at start, loaded from
 * TradeApi.getCoinBillPage at 20 rows per page, with pull-to-refresh and scroll-triggered loading.
 * onCreateView inflates the layout, checks eight required child views and wraps them in a
 * DiamondTabBinding. onViewCreated then reads that binding, wires a BillAdapter and the refresh,
 * scroll and date-click listeners, sets the range to today and calls refreshData. refreshData
 * resets to page 1 and posts a TradeRefreshTask. Each loadPage reply goes to a CoinExpendCallback,
 * which updates isLoading, isFinished, the adapter and the empty-state layout.
 */
package profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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

import app.adapter.list.BillAdapter;
import api.TradeApi;
import app.ui.binding2.DiamondTabBinding;
import app.common2.AppHelper;
import app.ui.dialogs.SwitchClickListener;
import image.GlideHelper;
import paging.PageParams;
import retrofit2.Call;
import app.util.DateUtils;

import java.util.HashMap;

/**
 * 金币消耗
 */

public class CoinExpendTabFragment extends Fragment {
    /**
     * Public because CoinExpendCallback and the listeners read and write these fields directly.
     */
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public BillAdapter adapter;
    public ProgressBar progressBar;
    //是否正在加载数据
    public boolean isLoading = false;
    //当前页
    public Integer currPage = 0;

    // 是否已加载完全部数据
    public boolean isFinished = false;
    /**
     * Day bounds in the form yyyy-MM-dd 00:00:00 and yyyy-MM-dd 23:59:59; loadPage sends whatever
     * they hold when it is called.
     */
    public String startTime, endTime;
    /**
     * Assigned only in onCreateView; onViewCreated and CoinExpendCallback read it afterwards.
     */
    public DiamondTabBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_coin_expend_tab, container, false);
        // 逐个查找必需的控件，缺少时抛出异常
        int id = R.id.ll_choose_date;
        // id tracks the view currently being looked up, so if any lookup returns null the
        // exception below names that exact view; lookups stop at the first missing one.
        LinearLayout chooseDateLayout = ViewBindings.findChildViewById(view, id);
        if (chooseDateLayout != null) {
            id = R.id.ll_no_data;
            LinearLayout noDataLayout = ViewBindings.findChildViewById(view, id);
            if (noDataLayout != null) {
                id = R.id.progressBarLoadMore;
                ProgressBar loadMoreBar = ViewBindings.findChildViewById(view, id);
                if (loadMoreBar != null) {
                    id = R.id.rv_bill;
                    RecyclerView billList = ViewBindings.findChildViewById(view, id);
                    if (billList != null) {
                        id = R.id.srl_bill;
                        SwipeRefreshLayout billRefreshLayout = ViewBindings.findChildViewById(view, id);
                        if (billRefreshLayout != null) {
                            id = R.id.tv_choose_day;
                            TextView dayText = ViewBindings.findChildViewById(view, id);
                            if (dayText != null) {
                                id = R.id.tv_choose_month;
                                TextView monthText = ViewBindings.findChildViewById(view, id);
                                if (monthText != null) {
                                    id = R.id.tv_choose_year;
                                    TextView yearText = ViewBindings.findChildViewById(view, id);
                                    if (yearText != null) {
                                        // The layout root must be a FrameLayout, or this cast
                                        // throws ClassCastException.
                                        FrameLayout rootLayout = (FrameLayout) view;
                                        binding = new DiamondTabBinding(rootLayout, chooseDateLayout, noDataLayout,
                                                loadMoreBar, billList, billRefreshLayout, dayText, monthText, yearText, 0);
                                        return rootLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; id then holds that view's ID, and getResourceName
        // turns it into a readable name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = binding.loadMoreBar;
        swipeRefreshLayout = binding.refreshLayout;
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.colorPrimary),
                ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.pink),
                ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.colorAccent));
        // 设置recyclerView的布局管理器
        recyclerView = binding.billList;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // 初始化
        currPage = GlideHelper.add(currPage, 1);
        adapter = new BillAdapter(2);
        recyclerView.setAdapter(adapter);
        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new MultiActionListener(26, this));
        // 添加滚动监听，加载更多，判断是否滑动到底部，如果是加载更多数据
        recyclerView.addOnScrollListener(new TradeScrollListener(this));
        // 点击选择时间
        binding.dateLayout.setOnClickListener(new SwitchClickListener(6,this));

        // Today's range, from midnight to the last second of the day, filled before refreshData is
        // called at the end of this method.
        startTime = DateUtils.formatNow("yyyy") + "-" + DateUtils.formatNow("MM") + "-" + DateUtils.formatNow("dd") + " 00:00:00";
        endTime = DateUtils.formatNow("yyyy") + "-" + DateUtils.formatNow("MM") + "-" + DateUtils.formatNow("dd") + " 23:59:59";

        // The date row shows the same year, month and day that the range was built from.
        binding.yearText.setText(DateUtils.formatNow("yyyy"));
        binding.monthText.setText(DateUtils.formatNow("MM"));
        binding.dayText.setText(DateUtils.formatNow("dd"));
        // 刷新
        refreshData();
    }

    /**
     * 加载数据
     *
     * @param page 当前页
     */
    public final void loadPage(Integer page) {

        TradeApi service = ApiManager.getApiService(requireActivity(), TradeApi.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("flowType", 2);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // Page size is 20; PageParams.build adds the paging entries after the filter keys, so on a
        // key clash the paging value wins.
        map.putAll(PageParams.build(page, 20));
        Call call = service.getCoinBillPage(map);
        // The callback keeps page so it can tell an empty first page, which shows the empty state,
        // from an empty later page, which shows the no-more-data toast.
        call.enqueue(new CoinExpendCallback(this, requireActivity(), page));
    }

    // 下拉刷新
    public final void refreshData() {
        AppHelper.logInfo("refreshData,currPage=" + currPage);
        //当前页码设置下
        isLoading = true;
        // Whatever page was reached by scrolling is dropped, so a refresh always restarts at 1.
        currPage = 1;
        // runOnUiThread runs the task at once if already on the UI thread, and queues it
        // otherwise.
        requireActivity().runOnUiThread(new TradeRefreshTask(this, 0));
    }

}
