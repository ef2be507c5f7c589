/*
 * Holds a ConstraintLayout root with a progress bar and a RecyclerView inside a
 * SwipeRefreshLayout. Unlike the other bindings, the caller passes `variant` in directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {

    /**
     * Taken unchecked from the caller; getRoot gives the same result for every value.
     */
    public final int variant;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout listContainer;
    public final ConstraintLayout rootLayout;

    public RefreshListBinding(ConstraintLayout rootLayout, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout listContainer, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
    }

    @Override
    public View getRoot() {
        // Both branches return rootLayout, so the root never depends on variant.
        switch (variant) {
            case 0: return rootLayout;
            default: return rootLayout;
        }
    }
}
