/*
 * Binds the views of two screen layouts that share the same child ids,
 * fragment_my_diamond_expend_tab and fragment_my_diamond_income_tab: a date chooser with day,
 * month and year texts, an empty-state layout, a load-more progress bar and a RecyclerView inside
 * a SwipeRefreshLayout, all under a FrameLayout root. Each of the two static factories inflates
 * its layout, resolves the eight children in the same order and tags the result with layoutVariant
 * 2 or 3, so a holder can tell which layout it came from. getRoot returns the root in every case.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.user.R;

public final class DiamondTabBinding implements ViewBinding {
    /**
     * Records the source layout: 2 from inflateExpendTab, 3 from inflateIncomeTab; values 0 and 1
     * only arise when a caller uses the constructor directly.
     */
    public final int layoutVariant;
    public final RecyclerView billList;
    public final LinearLayout dateLayout;
    public final TextView dayText;
    public final LinearLayout emptyLayout;
    public final ProgressBar loadMoreBar;
    public final TextView monthText;
    public final SwipeRefreshLayout refreshLayout;
    public final FrameLayout rootLayout;
    public final TextView yearText;

    /**
     * Stores the given views as they are; only the two factories check that each one exists before
     * calling it.
     */
    public DiamondTabBinding(FrameLayout rootLayout, LinearLayout dateLayout, LinearLayout emptyLayout, ProgressBar loadMoreBar, RecyclerView billList, SwipeRefreshLayout refreshLayout, TextView dayText, TextView monthText, TextView yearText, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.dateLayout = dateLayout;
        this.emptyLayout = emptyLayout;
        this.loadMoreBar = loadMoreBar;
        this.billList = billList;
        this.refreshLayout = refreshLayout;
        this.dayText = dayText;
        this.monthText = monthText;
        this.yearText = yearText;
    }

    /**
     * Inflates the expend layout without attaching it to parent, then looks up the children from
     * ll_choose_date through tv_choose_year; id always holds the last id searched, so a layout
     * missing progressBarLoadMore throws a NullPointerException naming progressBarLoadMore and
     * skips the remaining lookups.
     */
    public static DiamondTabBinding inflateExpendTab(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_my_diamond_expend_tab, parent, false);
        int id = R.id.ll_choose_date;
        // findChildViewById searches the descendants of root, not root itself, so these views may
        // sit at any depth inside the layout.
        LinearLayout dateLayout = (LinearLayout)ViewBindings.findChildViewById(root, id);
        if (dateLayout != null) {
            id = R.id.ll_no_data;
            LinearLayout emptyLayout = (LinearLayout)ViewBindings.findChildViewById(root, id);
            if (emptyLayout != null) {
                id = R.id.progressBarLoadMore;
                ProgressBar loadMoreBar = (ProgressBar)ViewBindings.findChildViewById(root, id);
                if (loadMoreBar != null) {
                    id = R.id.rv_bill;
                    RecyclerView billList = (RecyclerView)ViewBindings.findChildViewById(root, id);
                    if (billList != null) {
                        id = R.id.srl_bill;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(root, id);
                        if (refreshLayout != null) {
                            id = R.id.tv_choose_day;
                            TextView dayText = (TextView)ViewBindings.findChildViewById(root, id);
                            if (dayText != null) {
                                id = R.id.tv_choose_month;
                                TextView monthText = (TextView)ViewBindings.findChildViewById(root, id);
                                if (monthText != null) {
                                    id = R.id.tv_choose_year;
                                    TextView yearText = (TextView)ViewBindings.findChildViewById(root, id);
                                    if (yearText != null) {
                                        // The cast requires the layout's top element to be a
                                        // FrameLayout; any other root type fails here with
                                        // ClassCastException rather than with the missing-view
                                        // error.
                                        return new DiamondTabBinding((FrameLayout)root, dateLayout, emptyLayout, loadMoreBar, billList, refreshLayout, dayText, monthText, yearText, 2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same lookup sequence and failure rule as inflateExpendTab, applied to the income layout;
     * only the layout resource and the variant tag 3 differ, so both kinds of holder expose the
     * same filled fields.
     */
    public static DiamondTabBinding inflateIncomeTab(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_my_diamond_income_tab, parent, false);
        int id = R.id.ll_choose_date;
        LinearLayout dateLayout = (LinearLayout)ViewBindings.findChildViewById(root, id);
        if (dateLayout != null) {
            id = R.id.ll_no_data;
            LinearLayout emptyLayout = (LinearLayout)ViewBindings.findChildViewById(root, id);
            if (emptyLayout != null) {
                id = R.id.progressBarLoadMore;
                ProgressBar loadMoreBar = (ProgressBar)ViewBindings.findChildViewById(root, id);
                if (loadMoreBar != null) {
                    id = R.id.rv_bill;
                    RecyclerView billList = (RecyclerView)ViewBindings.findChildViewById(root, id);
                    if (billList != null) {
                        id = R.id.srl_bill;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(root, id);
                        if (refreshLayout != null) {
                            id = R.id.tv_choose_day;
                            TextView dayText = (TextView)ViewBindings.findChildViewById(root, id);
                            if (dayText != null) {
                                id = R.id.tv_choose_month;
                                TextView monthText = (TextView)ViewBindings.findChildViewById(root, id);
                                if (monthText != null) {
                                    id = R.id.tv_choose_year;
                                    TextView yearText = (TextView)ViewBindings.findChildViewById(root, id);
                                    if (yearText != null) {
                                        return new DiamondTabBinding((FrameLayout)root, dateLayout, emptyLayout, loadMoreBar, billList, refreshLayout, dayText, monthText, yearText, 3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public @NonNull View getRoot() {
        // Every case returns the same FrameLayout, so the variant number has no effect on the root
        // returned.
        switch (this.layoutVariant) {
            case 1:
                return this.rootLayout;
            case 2:
                return this.rootLayout;
            case 3:
                return this.rootLayout;
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
