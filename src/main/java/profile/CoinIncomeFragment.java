/*
 * Shows one day's coin-income bills in a paged list with pull-to-refresh and load-more.
 * onViewCreated wires the views, adapter and listeners, sets the query window to the start and end
 * of today, and calls refresh() to post the first reload. loadPage sends the filter and paging map
 * to the trade API. CoinBillPageCallback then writes the result back through this fragment's
 * public fields: progressBar, loading, finished, binding and adapter. Those fields are the state
 * shared with the callback and with the scroll, refresh and click listeners built here.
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

import com.cynoria.common.R$color;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;
import com.cynoria.user.activity.MultiActionListener;

import java.util.HashMap;

import api.TradeApi;
import app.adapter.list.BillAdapter;
import app.common2.AppHelper;
import app.ui.binding2.DiamondTabBinding;
import app.ui.dialogs.SwitchClickListener;
import app.util.DateUtils;
import image.GlideHelper;
import paging.PageParams;

public class CoinIncomeFragment extends Fragment {
    /**
     * Valid only after onCreateView; onViewCreated and the callback read its views without null
     * checks.
     */
    public DiamondTabBinding binding;
    public BillAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Both bounds are strings in yyyy-MM-dd HH:mm:ss form, placed unchanged into the request map.
     */
    public String endTime;
    public RecyclerView recyclerView;
    public String startTime;
    public ProgressBar progressBar;
    public boolean loading = false;
    public Integer currPage = 0;
    /**
     * Copied from the response's finish flag by CoinBillPageCallback.
     */
    public boolean finished = false;

    /**
     * Each call enqueues one asynchronous request. The page number is also handed to the callback,
     * so the reply is handled for the page it answers rather than for whatever currPage holds when
     * it arrives.
     */
    public final void loadPage(Integer page) {
        TradeApi apiService = ApiManager.getApiService(requireActivity(), TradeApi.class);
        HashMap map = new HashMap<>();
        map.put("flowType", 1);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.putAll(PageParams.build(page, 20));
        apiService.getCoinBillPage(map).enqueue(new CoinBillPageCallback(this, requireActivity(), page));
    }

    /**
     * Marks the fragment as loading and resets to page 1 before the reload is posted.
     * CoinBillPageCallback clears loading on both success and error.
     */
    public final void refresh() {
        AppHelper.logInfo("refreshData,currPage=" + currPage);
        loading = true;
        currPage = 1;
        // runOnUiThread runs the task at once when already on the UI thread, and otherwise queues
        // it there.
        requireActivity().runOnUiThread(new ReloadTaskRunnable(this, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R$layout.fragment_my_coin_income_tab, container, false);
        // id always holds the last looked-up ID, so the exception at the end names the first
        // required view that was missing.
        int id = R$id.ll_choose_date;
        LinearLayout chooseDateLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (chooseDateLayout != null) {
            id = R$id.ll_no_data;
            LinearLayout noDataLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (noDataLayout != null) {
                id = R$id.progressBarLoadMore;
                ProgressBar loadMoreBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (loadMoreBar != null) {
                    id = R$id.rv_bill;
                    RecyclerView billList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (billList != null) {
                        id = R$id.srl_bill;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                        if (refreshLayout != null) {
                            id = R$id.tv_choose_day;
                            TextView dayText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (dayText != null) {
                                id = R$id.tv_choose_month;
                                TextView monthText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (monthText != null) {
                                    id = R$id.tv_choose_year;
                                    TextView yearText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (yearText != null) {
                                        FrameLayout rootLayout;
                                        // The inflated root is the layout's outer FrameLayout; it
                                        // becomes both the binding root and the returned view.
                                        FrameLayout result = rootLayout = (FrameLayout) view;
                                        binding = new DiamondTabBinding(rootLayout, chooseDateLayout, noDataLayout,
                                                loadMoreBar, billList, refreshLayout, dayText, monthText, yearText, 1);
                                        return result;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached when any lookup returns null; getResourceName turns the failing ID into
        // its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DiamondTabBinding binding = this.binding;
        // Cached so CoinBillPageCallback can hide the load-more bar without going through the
        // binding.
        progressBar = binding.loadMoreBar;
        (refreshLayout = binding.refreshLayout)
                .setColorSchemeColors(ContextCompat.getColor(requireContext(), R$color.colorPrimary),
                ContextCompat.getColor(requireContext(), R$color.pink),
                ContextCompat.getColor(requireContext(), R$color.colorAccent));
        (recyclerView = this.binding.billList).setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        // refresh() at the end then sets currPage to 1, whatever this step yields.
        currPage = GlideHelper.add(currPage, 1);
        // The field copy is used by CoinBillPageCallback to clear the list when the first page is
        // empty.
        BillAdapter adapter = this.adapter = new BillAdapter(1);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new MultiActionListener(27, this));
        recyclerView.addOnScrollListener(new ExpendScrollListener(this));
        this.binding.dateLayout.setOnClickListener(new SwitchClickListener(7, this));
        // Each part comes from the current time. This gives a window of yyyy-MM-dd 00:00:00 to
        // yyyy-MM-dd 23:59:59 for the current day, matching the year, month and day texts set
        // below.
        startTime = DateUtils.formatNow("yyyy") + "-" + DateUtils.formatNow("MM") + "-" + DateUtils.formatNow("dd") + " 00:00:00";
        endTime = DateUtils.formatNow("yyyy") + "-" + DateUtils.formatNow("MM") + "-" + DateUtils.formatNow("dd") + " 23:59:59";
        this.binding.yearText.setText(DateUtils.formatNow("yyyy"));
        this.binding.monthText.setText(DateUtils.formatNow("MM"));
        this.binding.dayText.setText(DateUtils.formatNow("dd"));
        // Called last, once the adapter, listeners and time window that the reload depends on are
        // in place.
        refresh();
    }
}
