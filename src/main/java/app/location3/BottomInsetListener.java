/*
 * Sizes a spacer view to the bottom system inset each time window insets are applied. It first
 * reads the reported insets: the larger of the system-bar and navigation-bar bottoms when
 * useSystemBars is set, otherwise only the navigation-bar bottom. If that gives 0, it estimates
 * the inset from the gap between the display height and the root view's visible frame. Failing
 * that, it uses ActivityClickListener.getNavigationBarHeight(). The insets object is returned as
 * received, so it passes on unconsumed.
 */
package app.location3;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class BottomInsetListener implements OnApplyWindowInsetsListener {
    public final Context context;
    public final View rootView;
    public final View spacerView;
    public final boolean useSystemBars;

    public BottomInsetListener(boolean useSystemBars, Context context, View rootView, View spacerView) {
        this.useSystemBars = useSystemBars;
        this.context = context;
        this.rootView = rootView;
        this.spacerView = spacerView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsetsCompat) {
        int bottomInset = 0;

        if (useSystemBars) {
            if (windowInsetsCompat != null) {
                final Insets systemBarsInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                final Insets navigationBarsInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
                // Taking the larger value covers a case where only one of the two types reports a
                // bottom inset; for example, navigation bars 0 and system bars 48 give 48.
                final int resolvedInset = Math.max(navigationBarsInsets.bottom, systemBarsInsets.bottom);
                // A zero reading is replaced here by the fixed navigation-bar height, so the frame
                // estimate below only runs on this path when that height is itself 0 or the insets
                // are null.
                bottomInset = resolvedInset == 0 ? ActivityClickListener.getNavigationBarHeight() : resolvedInset;
            }
        } else if (windowInsetsCompat != null) {
            bottomInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        }

        // No inset reported: estimate it from the screen height and the visible window frame
        if (bottomInset == 0) {
            if (rootView != null) {
                final Point screenSize = new Point();
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getSize(screenSize);
                final Rect visibleFrame = new Rect();
                rootView.getWindowVisibleDisplayFrame(visibleFrame);
                final int screenHeight = screenSize.y;
                final int visibleHeight = visibleFrame.bottom;
                // Example: a display height of 2400 and a visible frame bottom of 2274 give an
                // inset of 126. If the frame reaches the display bottom or beyond, the fixed
                // navigation-bar height is used instead.
                bottomInset = screenHeight > visibleHeight ? (screenHeight - visibleHeight) : ActivityClickListener.getNavigationBarHeight();
            } else {
                bottomInset = ActivityClickListener.getNavigationBarHeight();
            }
        }

        // A spacer with no layout params is left untouched. setLayoutParams is called again after
        // changing the height so the view is laid out with the new value.
        if (spacerView != null) {
            final ViewGroup.LayoutParams layoutParams = spacerView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = bottomInset;
                spacerView.setLayoutParams(layoutParams);
            }
        }

        return windowInsetsCompat;
    }
}
