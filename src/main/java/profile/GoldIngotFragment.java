/*
 * Shows a paged list of gold-ingot bill entries for one flow type and one day, with
 * pull-to-refresh, a day picker and loading of further pages on scroll. onCreateView binds the
 * layout. onViewCreated picks the flow type from the position argument, wires BillAdapter and the
 * listeners, sets the range to today and calls refreshData, which sets currPage to 1 and runs the
 * first load on the UI thread. loadPage sends flowType, the date range and paging values to
 * TradeApi, and BillPageCallback handles the result. loading and finished are shared with
 * BillScrollListener and BillPageCallback, which read and write them directly.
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;

import java.util.HashMap;

import api.TradeApi;
import app.adapter.list.BillAdapter;
import app.common2.AppHelper;
import app.ui.binding2.DiamondTabBinding;
import app.ui.dialogs.SwitchClickListener;
import app.util.DateUtils;
import image.GlideHelper;
import paging.PageParams;

public class GoldIngotFragment extends Fragment {
    public BillAdapter adapter;
    public DiamondTabBinding binding;
    /**
     * Upper bound of the query day, ending in 23:59:59; sent as endTime. startDate is the matching
     * lower bound at 00:00:00, sent as startTime.
     */
    public String endDate;

    /**
     * Sent as flowType with every request and passed to BillAdapter. It stays 1 when the fragment
     * has no arguments.
     */
    public int flowType = 1;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public String startDate;
    /**
     * True from the moment a load starts until BillPageCallback answers; BillScrollListener starts
     * nothing while it is set.
     */
    public boolean loading = false;
    public Integer currPage = 0;
    public ProgressBar loadMoreBar;

    /**
     * Copied from the response's finish flag by BillPageCallback; when true, reaching the bottom
     * posts no further request.
     */
    public boolean finished = false;

    /**
     * Only enqueues the request, with a page size of 20. The page number also goes to
     * BillPageCallback, so it can tell page 1 from later pages.
     */
    public final void loadPage(Integer page) {
        TradeApi apiService = ApiManager.getApiService(requireActivity(), TradeApi.class);
        HashMap<String, Object> data = new HashMap<>();
        data.put("flowType", this.flowType);
        data.put("startTime", this.startDate);
        data.put("endTime", this.endDate);
        // putAll runs after the filter keys are added, so any key from PageParams.build with the
        // same name would replace one set above.
        data.putAll(PageParams.build(page, 20));
        apiService.getGoldIngotBillPage(data).enqueue(new BillPageCallback(this, requireActivity(), page));
    }

    /**
     * currPage is set to 1 before RefreshRunnable is handed to runOnUiThread. loading is set too,
     * so BillScrollListener starts nothing until BillPageCallback clears it.
     */
    public final void refreshData() {
        AppHelper.logInfo("refreshData,currPage=" + this.currPage);
        this.loading = true;
        this.currPage = 1;
        requireActivity().runOnUiThread(new RefreshRunnable(this, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_gold_ingot_tab, container, false);
        // i tracks the id being looked up, so the exception below names whichever view was
        // missing. Each lookup runs only after the earlier ones succeeded.
        int i = R.id.ll_choose_date;
        LinearLayout dateLayout = (LinearLayout) ViewBindings.findChildViewById(root, i);
        if (dateLayout != null) {
            i = R.id.ll_no_data;
            LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(root, i);
            if (emptyLayout != null) {
                i = R.id.progressBarLoadMore;
                ProgressBar loadMoreBar = (ProgressBar) ViewBindings.findChildViewById(root, i);
                if (loadMoreBar != null) {
                    i = R.id.rv_bill;
                    RecyclerView billList = (RecyclerView) ViewBindings.findChildViewById(root, i);
                    if (billList != null) {
                        i = R.id.srl_bill;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, i);
                        if (refreshLayout != null) {
                            i = R.id.tv_choose_day;
                            TextView dayText = (TextView) ViewBindings.findChildViewById(root, i);
                            if (dayText != null) {
                                i = R.id.tv_choose_month;
                                TextView monthText = (TextView) ViewBindings.findChildViewById(root, i);
                                if (monthText != null) {
                                    i = R.id.tv_choose_year;
                                    TextView yearText = (TextView) ViewBindings.findChildViewById(root, i);
                                    if (yearText != null) {
                                        this.binding = new DiamondTabBinding((FrameLayout) root, dateLayout, emptyLayout, loadMoreBar, billList, refreshLayout, dayText, monthText, yearText, 4);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. With tv_choose_month absent, i holds
        // R.id.tv_choose_month and that resource name ends up in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Position 2 selects flow type 1. Every other position selects 2, including a missing key,
        // for which getInt returns 0. Without arguments the default 1 remains.
        if (getArguments() != null) {
            if (getArguments().getInt("position") == 2) {
                this.flowType = 1;
            } else {
                this.flowType = 2;
            }
        }
        this.loadMoreBar = this.binding.loadMoreBar;
        this.refreshLayout = this.binding.refreshLayout;
        this.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.colorPrimary), ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.pink), ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.colorAccent));
        this.recyclerView = this.binding.billList;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        this.currPage = GlideHelper.add(this.currPage, 1);
        // The adapter receives the flow type at this point, so the flow type must be settled
        // before this line.
        BillAdapter billAdapter = new BillAdapter(this.flowType);
        this.adapter = billAdapter;
        this.recyclerView.setAdapter(billAdapter);
        this.refreshLayout.setOnRefreshListener(new DispatchCallback(0, this));
        this.recyclerView.addOnScrollListener(new BillScrollListener(this));
        this.binding.dateLayout.setOnClickListener(new SwitchClickListener(10, this));
        // Each part of the date comes from its own formatNow call, and the range spans the current
        // day from 00:00:00 to 23:59:59.
        this.startDate = DateUtils.formatNow("yyyy") + "-" + DateUtils.formatNow("MM") + "-" + DateUtils.formatNow("dd") + " 00:00:00";
        this.endDate = DateUtils.formatNow("yyyy") + "-" + DateUtils.formatNow("MM") + "-" + DateUtils.formatNow("dd") + " 23:59:59";
        this.binding.yearText.setText(DateUtils.formatNow("yyyy"));
        this.binding.monthText.setText(DateUtils.formatNow("MM"));
        this.binding.dayText.setText(DateUtils.formatNow("dd"));
        // Called last, because loadPage reads flowType and both dates, and the callback reads the
        // adapter.
        refreshData();
    }
}
