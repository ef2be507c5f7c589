package app.location3;

import android.content.res.Resources;

/**
 * The system navigation bar's height, the fallback bottom inset of BottomInsetListener.
 */
public final class ActivityClickListener {

    private ActivityClickListener() {
    }

    /** Pixels of the framework's navigation_bar_height dimension, 0 when the system has none. */
    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
