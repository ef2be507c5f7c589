// Stand-in for shizhefei's LayoutBar as the app's code names it (scrollbar.TabScrollBar): the
// slider drawn under the selected tab of a ScrollIndicatorView, made from a layout resource. A
// layout width of match_parent (or none) spans the tab; a fixed width is centred under it.
package scrollbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class TabScrollBar {
    private final View slideView;

    public TabScrollBar(Context context, int layoutId) {
        slideView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public View getSlideView() {
        return slideView;
    }
}
