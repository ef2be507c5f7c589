/*
 * Holds a list screen's views: a root LinearLayout, an empty-state LinearLayout, a ProgressBar, a
 * RecyclerView and a SwipeRefreshLayout, plus a variant number. The two five-argument constructors
 * take the views in different orders, so the argument types pick the constructor and with it the
 * variant, 6 or 1. Both forward to the six-argument constructor. getRoot returns root for every
 * variant.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
    public final LinearLayout emptyView;
    public final LinearLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final int variant;

    public ListLayoutBinding(LinearLayout root, RecyclerView recyclerView, ProgressBar progressBar, SwipeRefreshLayout refreshLayout, LinearLayout emptyView) {
        // A call whose second argument is a RecyclerView resolves here and gets variant 6. The
        // arguments are reordered to match the main constructor.
        this(root, emptyView, progressBar, recyclerView, refreshLayout, 6);
    }

    public ListLayoutBinding(LinearLayout root, LinearLayout emptyView, ProgressBar progressBar, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // A call whose second argument is a LinearLayout resolves here and gets variant 1.
        this(root, emptyView, progressBar, recyclerView, refreshLayout, 1);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return this.root;
            case 3:
                return this.root;
            case 4:
                return this.root;
            case 5:
                return this.root;
            case 6:
                return this.root;
            default:
                return this.root;
        }
    }

    /**
     * Accepts any int as variant. Views are stored as passed, with no null checks.
     */
    public ListLayoutBinding(LinearLayout root, LinearLayout emptyView, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, int variant) {
        this.variant = variant;
        this.root = root;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
