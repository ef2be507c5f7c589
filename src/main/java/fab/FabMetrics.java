package fab;

import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Measurements of an extended FAB read through its public API: collapsed it is a square of its
 * icon plus equal padding on both sides (the smaller of its start and end padding).
 */
public final class FabMetrics {
    private FabMetrics() {
    }

    public static int collapsedPadding(ExtendedFloatingActionButton button) {
        return Math.min(ViewCompat.getPaddingStart(button), ViewCompat.getPaddingEnd(button));
    }

    public static int collapsedSize(ExtendedFloatingActionButton button) {
        return collapsedPadding(button) * 2 + button.getIconSize();
    }

    public static int paddingStart(ExtendedFloatingActionButton button) {
        return ViewCompat.getPaddingStart(button);
    }

    public static int paddingEnd(ExtendedFloatingActionButton button) {
        return ViewCompat.getPaddingEnd(button);
    }
}
