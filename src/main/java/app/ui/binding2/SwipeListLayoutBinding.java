/*
 * Holds the views of a list layout with a toolbar. These are root, toolbar, left and right
 * LinearLayouts, an icon, a title, a divider, a ProgressBar, a RecyclerView and a
 * SwipeRefreshLayout. The single constructor stores each view as passed, along with a variant
 * chosen by the caller. getRoot returns root whatever that variant is, so the variant does not
 * change its result.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SwipeListLayoutBinding implements ViewBinding {
    public final LinearLayout leftLayout;
    public final LinearLayout root;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout rightLayout;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final LinearLayout toolbarLayout;
    public final View dividerView;
    /**
     * Set by the caller, with no range check. Both branches of getRoot give the same view.
     */
    public final int variant;

    public SwipeListLayoutBinding(LinearLayout root, LinearLayout toolbarLayout, ImageView iconView, LinearLayout leftLayout, LinearLayout rightLayout, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView titleView, View dividerView, int variant) {
        this.variant = variant;
        this.root = root;
        this.toolbarLayout = toolbarLayout;
        this.iconView = iconView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
