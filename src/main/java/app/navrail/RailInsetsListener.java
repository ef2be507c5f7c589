/*
 * Adds system-bar insets to a NavigationRailView's padding when window insets are applied. Three
 * private per-side Boolean settings are read from the rail by reflection, and a null setting falls
 * back to the rail's fitsSystemWindows. Insets for the enabled sides are added into the supplied
 * initial padding, which is then applied as relative padding, and the insets are returned
 * unconsumed.
 */
package app.navrail;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;

public class RailInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

    public final NavigationRailView railView;

    public RailInsetsListener(NavigationRailView railView) {
        this.railView = railView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(
            View view, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding initialPadding) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        // NavigationRailView keeps the three per-side Booleans private (Material).
        Boolean[] sides = new Boolean[3];
        String[] sideNames = {"paddingTopSystemWindowInsets", "paddingBottomSystemWindowInsets", "paddingStartSystemWindowInsets"};
        try {
            for (int i = 0; i < sides.length; i++) {
                // Looking fields up by name ties this code to the rail's field names. A missing
                // field or refused access becomes an IllegalStateException each time insets are
                // applied.
                java.lang.reflect.Field side = NavigationRailView.class.getDeclaredField(sideNames[i]);
                side.setAccessible(true);
                sides[i] = (Boolean) side.get(railView);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }

        boolean paddingTopSystemWindowInsets =
            sides[0] != null
                ? sides[0]
                : ViewCompat.getFitsSystemWindows(railView);
        if (paddingTopSystemWindowInsets) {
            // initialPadding is changed in place, so the added inset is part of the values applied
            // below.
            initialPadding.top += insets.top;
        }

        boolean paddingBottomSystemWindowInsets =
                sides[1] != null
                        ? sides[1]
                        : ViewCompat.getFitsSystemWindows(railView);
        if (paddingBottomSystemWindowInsets) {
            initialPadding.bottom += insets.bottom;
        }

        boolean paddingStartSystemWindowInsets =
                sides[2] != null
                        ? sides[2]
                        : ViewCompat.getFitsSystemWindows(railView);
        // Example: in RTL with left inset 0 and right inset 48, start padding grows by 48.
        if (paddingStartSystemWindowInsets) {
            // 根据布局方向使用右侧或左侧的插入值
            initialPadding.start += isRtl ? insets.right : insets.left;
        }

        // The end side gets no inset and keeps its initial padding.
        ViewCompat.setPaddingRelative(
                view, initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        return windowInsets;
    }
}
