/*
 * Shows one day's balance flow records in a paged, pull-to-refresh list. onViewCreated wires the
 * views, sets startDate and endDate to today's whole day and calls refreshData. refreshData resets
 * paging and posts a DateRefreshTask to the UI thread. loadFlows sends flowType 2, the date range
 * and a 10-item page to InviteApi and hands the reply to ResponseDispatchCallback.
 * FlowScrollListener reads and sets loading, and reads lastPage, to decide when to fetch the next
 * page.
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

import api.InviteApi;

import app.adapter.list.SafeBillAdapter;
import app.common2.AppHelper;
import app.ui.binding2.DiamondTabBinding;
import app.ui.dialogs.SwitchClickListener;
import app.util.DateUtils;

import image.GlideHelper;

import com.cynoria.common.R;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.activity.ResponseDispatchCallback;

import paging.PageParams;

import java.util.HashMap;
import java.util.Map;

public class BalanceFlowFragment extends Fragment {
    public RecyclerView recyclerView;
    public SafeBillAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public boolean loading = false;
    public Integer currPage = 0;
    public ProgressBar progressBar;
    public String startDate;
    public String endDate;
    public boolean lastPage = false;
    public DiamondTabBinding binding;

    /**
     * The query map is built fresh on each call. The page argument, not currPage, picks the page
     * that PageParams builds, and the same page goes to the callback along with 24.
     */
    public final void loadFlows(Integer page){
        InviteApi api = ApiManager.getApiService(requireActivity(), InviteApi.class);
        Map<String, Object> params = new HashMap<>();

        int flowType = 2;
        params.put("flowType", flowType);

        // startDate and endDate must be set before the first call; onViewCreated sets them before
        // it calls refreshData.
        params.put("startTime", startDate);
        params.put("endTime", endDate);

        params.putAll(PageParams.build(page, 10));
        api.getInviteBillPage(params).enqueue(new ResponseDispatchCallback(this, requireActivity(), page, 24));
    }

    /**
     * Sets loading so FlowScrollListener ignores bottom-of-list scrolls, and resets to page 1
     * before posting, so both values are in place when the task runs on the UI thread.
     */
    public final void refreshData(){
        AppHelper.logInfo("refreshData,currPage="+currPage);
        loading = true;
        currPage = 1;

        requireActivity().runOnUiThread(new DateRefreshTask(this, 0));
    }

    @Nullable
    @Override public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DiamondTabBinding.inflateExpendTab(inflater, container);
        return binding.rootLayout;
    }

    @Override public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //进撤加载进度
        progressBar = binding.loadMoreBar;
        //下拉刷新
        refreshLayout = binding.refreshLayout;

        binding.dateLayout.setVisibility(View.GONE);

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                ContextCompat.getColor(requireContext(), R.color.pink),
                ContextCompat.getColor(requireContext(), R.color.colorAccent));

        recyclerView = binding.billList;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // refreshData, at the end of this method, sets currPage to 1 whatever this yields.
        currPage = GlideHelper.add(currPage, 1);

        adapter = new SafeBillAdapter(2);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new DateSelectListener(this));
        //滑动RV加载更多
        recyclerView.addOnScrollListener(new FlowScrollListener(this));

        binding.dateLayout.setOnClickListener(new SwitchClickListener(11, this));
        // The range covers one whole day: today's year, month and day joined with hyphens, running
        // from 00:00:00 to 23:59:59.
        startDate = DateUtils.formatNow("yyyy") + "-" + DateUtils.formatNow("MM") + "-" + DateUtils.formatNow("dd") + " 00:00:00";
        endDate = DateUtils.formatNow("yyyy") + "-" + DateUtils.formatNow("MM") + "-" + DateUtils.formatNow("dd") + " 23:59:59";

        binding.yearText.setText(DateUtils.formatNow("yyyy"));
        binding.monthText.setText(DateUtils.formatNow("MM"));
        binding.dayText.setText(DateUtils.formatNow("dd"));
        // Called last so the adapter, listeners and date range exist before the first page is
        // requested.
        refreshData();
    }

}
