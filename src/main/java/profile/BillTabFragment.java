/*
 * Shows today's bill entries of flowType 1 from InviteApi.getInviteBillPage, paged 10 at a time,
 * with pull-to-refresh and scroll-triggered loading. The view comes from
 * DiamondTabBinding.inflateIncomeTab. onViewCreated hides its date row, wires a SafeBillAdapter
 * and the refresh and scroll listeners, fixes the time range to the current day and finally calls
 * refreshData. refreshData resets to page 1 and posts a DailyRefreshTask. loadPage sends the range
 * and page to the server and gives the reply to a ResponseDispatchCallback.
 */
package profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynoria.common.R;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.activity.ResponseDispatchCallback;

import app.adapter.list.SafeBillAdapter;
import api.InviteApi;
import app.ui.binding2.DiamondTabBinding;
import app.common2.AppHelper;
import app.ui.dialogs.SwitchClickListener;
import image.GlideHelper;
import paging.PageParams;
import retrofit2.Call;
import app.util.DateUtils;

import java.util.HashMap;

public class BillTabFragment extends Fragment {
    /**
     * Public so the listeners and tasks built with this fragment can read and change the list
     * state.
     */
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SafeBillAdapter adapter;
    public ProgressBar progressBar;
    //是否正在加载数据
    public boolean isLoading = false;
    //当前页
    public Integer currPage = 0;
    // 是否已加载完全部数据
    public boolean isFinished = false;
    /**
     * Both are "yyyy-MM-dd HH:mm:ss" strings covering the current day; loadPage sends them as they
     * stand.
     */
    public String startTime, endTime;
    public DiamondTabBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DiamondTabBinding.inflateIncomeTab(inflater, container);
        return binding.rootLayout;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = binding.loadMoreBar;
        swipeRefreshLayout = binding.refreshLayout;
        // The date chooser row is hidden, so the click listener attached to it below cannot be
        // reached from the screen while the row stays gone.
        binding.dateLayout.setVisibility(View.GONE);

        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                ContextCompat.getColor(requireContext(), R.color.pink),
                ContextCompat.getColor(requireContext(), R.color.colorAccent));
        // 设置recyclerView的布局管理器
        recyclerView = binding.billList;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // 初始化
        currPage = GlideHelper.add(currPage, 1);
        adapter = new SafeBillAdapter(1);
        recyclerView.setAdapter(adapter);
        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new DateRangeListener(this));
        // 添加滚动监听，加载更多，判断是否滑动到底部，如果是加载更多数据
        recyclerView.addOnScrollListener(new KickOutScrollListener(this));
        // 点击选择时间
        binding.dateLayout.setOnClickListener(new SwitchClickListener(12,this));

        // Built from the current year, month and day as yyyy-MM-dd, giving a range from 00:00:00
        // to 23:59:59 of today; both are filled before refreshData is called at the end of this
        // method.
        startTime = DateUtils.formatNow("yyyy") + "-" + DateUtils.formatNow("MM") + "-" + DateUtils.formatNow("dd") + " 00:00:00";
        endTime = DateUtils.formatNow("yyyy") + "-" + DateUtils.formatNow("MM") + "-" + DateUtils.formatNow("dd") + " 23:59:59";

        // The hidden date row's text views get the same year, month and day that the range was
        // built from.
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

        InviteApi service = ApiManager.getApiService(requireActivity(), InviteApi.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("flowType", 1);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // Page size is 10; the paging entries from PageParams.build are merged after the filter
        // keys, so on a key clash the paging value wins.
        map.putAll(PageParams.build(page, 10));
        Call call = service.getInviteBillPage(map);
        call.enqueue(new ResponseDispatchCallback(this, requireActivity(), page, 25));
    }


    // 下拉刷新
    public final void refreshData() {
        AppHelper.logInfo("refreshData,currPage=" + currPage);
        //当前页码设置下
        isLoading = true;
        // A refresh always restarts at page 1, whatever GlideHelper.add produced in onViewCreated.
        currPage = 1;
        requireActivity().runOnUiThread(new DailyRefreshTask(this, 0));
    }


}
