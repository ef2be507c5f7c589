package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_anchor_gifts, found by AnchorGiftsActivity.getViewBinding: the search box,
 * the date tabs, the three totals (turnover, income, premium income) and the anchor list with its
 * refresh, load-more and empty views.
 */
public final class AnchorGiftsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etWords;
    public final ImageView ivSearch;
    public final LinearLayout llNoData;
    public final ProgressBar progressBarLoadMore;
    public final RecyclerView rvAnchorGift;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvLastMonth;
    public final TextView tvMonth;
    public final TextView tvStatistics1;
    public final TextView tvStatistics2;
    public final TextView tvStatistics3;
    public final TextView tvToday;
    public final TextView tvYesterday;

    public AnchorGiftsBinding(LinearLayout rootView, EditText etWords, ImageView ivSearch, LinearLayout llNoData,
                              ProgressBar progressBarLoadMore, RecyclerView rvAnchorGift,
                              SwipeRefreshLayout swipeRefreshLayout, TextView tvLastMonth, TextView tvMonth,
                              TextView tvStatistics1, TextView tvStatistics2, TextView tvStatistics3,
                              TextView tvToday, TextView tvYesterday) {
        this.rootView = rootView;
        this.etWords = etWords;
        this.ivSearch = ivSearch;
        this.llNoData = llNoData;
        this.progressBarLoadMore = progressBarLoadMore;
        this.rvAnchorGift = rvAnchorGift;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvLastMonth = tvLastMonth;
        this.tvMonth = tvMonth;
        this.tvStatistics1 = tvStatistics1;
        this.tvStatistics2 = tvStatistics2;
        this.tvStatistics3 = tvStatistics3;
        this.tvToday = tvToday;
        this.tvYesterday = tvYesterday;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
