/*
 * Shows one day's diamond bill records with flowType 1 in a paged list with pull-to-refresh.
 * onViewCreated wires the views, sets the date range to today and calls refreshData. refreshData
 * resets to page 1 and runs ListLoadRunnable on the UI thread. ListLoadRunnable calls loadPage,
 * which requests ten records per page and hands the response to ResponseDispatchCallback with
 * selector 23. TradeLoadMoreListener reads the loading and noMoreData flags to decide when to load
 * further pages.
 */
package profile;

import android.annotation.SuppressLint;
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
import com.cynoria.user.activity.MultiActionListener;
import com.cynoria.user.activity.ResponseDispatchCallback;

import api.TradeApi;
import app.adapter.list.SafeBillAdapter;
import app.common2.AppHelper;
import image.GlideHelper;
import paging.PageParams;
import app.ui.binding2.DiamondTabBinding;
import app.ui.dialogs.SwitchClickListener;
import app.util.DateUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class FlowRecordListFragment extends Fragment {
    /** current page */
    public Integer currentPage = 0;
    public SafeBillAdapter adapter;
    public DiamondTabBinding binding;
    /** loading more data */
    public boolean loading = false;
    /**
     * TradeLoadMoreListener checks this flag: when it is true, reaching the bottom only hides the
     * progress bar and no further load starts.
     */
    public boolean noMoreData = false;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public String startTime;
    public String endTime;

    /** load one page of records */
    @SuppressLint("NotifyDataSetChanged")
    public final void loadPage(final Integer page) {
        TradeApi tradeApi = ApiManager.getApiService(requireActivity(), TradeApi.class);

        // query conditions
        Map<String, Object> condition = new HashMap<>();
        // Type 1 is what separates this list from FlowRecordFragment, which queries type 2 through
        // the same API call.
        condition.put("flowType", 1);
        condition.put("startTime", startTime);
        condition.put("endTime", endTime);
        // Ten records per page are requested, and the paging keys are merged into the same map as
        // the filters.
        Map<String, Object> pageQueryParams = PageParams.build(page, 10);
        condition.putAll(pageQueryParams);

        // Selector 23 and the requested page go to the callback, which decides how the results are
        // applied.
        tradeApi.getDiamondBillPage(condition).enqueue(new ResponseDispatchCallback(
                this, requireActivity(), page, 23));
    }

    /** refresh current data - refresh mode */
    public final void refreshData() {
        AppHelper.logInfo("refreshData,currPage=" + currentPage);

        // TradeLoadMoreListener skips load-more while loading is true, so setting it here blocks a
        // second request during the refresh.
        loading = true;
        currentPage = 1;
        // ListLoadRunnable with mode 0 loads currentPage and then stops the swipe-refresh spinner.
        requireActivity().runOnUiThread(new ListLoadRunnable(this, 0));
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        //inflate binding
        binding = DiamondTabBinding.inflateIncomeTab(inflater, container);

        // binding must be assigned here, because onViewCreated reads every view through it.
        return binding.rootLayout;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //load more progress
        progressBar = binding.loadMoreBar;

        //setup swipe refresh layout
        refreshLayout = binding.refreshLayout;
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                ContextCompat.getColor(requireContext(), R.color.pink),
                ContextCompat.getColor(requireContext(), R.color.colorAccent));

        //setup recycler view
        recyclerView = binding.billList;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL, false));
        // This value does not survive: refreshData, called at the end of this method, sets
        // currentPage to 1 before the first request.
        currentPage = GlideHelper.add(currentPage, 1);
        adapter = new SafeBillAdapter(1);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh, the load-more listener and the date picker each receive this fragment.
        refreshLayout.setOnRefreshListener(new MultiActionListener(29, this));
        //recycler view load more when scrolled to the end
        recyclerView.addOnScrollListener(new TradeLoadMoreListener(this));

        //setup date picker click listener
        binding.dateLayout.setOnClickListener(new SwitchClickListener(9, this));

        //查询当前日期
        startTime = DateUtils.formatNow("yyyy") + "-" + DateUtils.formatNow("MM") + "-" +
                DateUtils.formatNow("dd") + " 00:00:00";
        // The range covers today from 00:00:00 to 23:59:59, in the format yyyy-MM-dd HH:mm:ss.
        endTime = DateUtils.formatNow("yyyy") + "-" + DateUtils.formatNow("MM") + "-" +
                DateUtils.formatNow("dd") + " 23:59:59";
        binding.yearText.setText(DateUtils.formatNow("yyyy"));
        binding.monthText.setText(DateUtils.formatNow("MM"));
        binding.dayText.setText(DateUtils.formatNow("dd"));

        // Called last so that the first request sees the adapter, the listeners and the date range
        // already set.
        refreshData();
    }
}
