package app.scroll;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Drives a header's fling: scroller runs the fling, onScrollOffset moves the header to each new
 * offset, and onFlingFinished settles it when the fling ends.
 */
public abstract class ScrollHelper {
    public OverScroller scroller;

    public abstract void onScrollOffset(CoordinatorLayout parent, View layout, int offset);

    /** A header that lifts on scroll is shown lifted while it is scrolled away from its top. */
    public void onFlingFinished(CoordinatorLayout parent, AppBarLayout layout) {
        if (layout.isLiftOnScroll()) {
            layout.setLifted(layout.getTop() < 0);
        }
    }
}
