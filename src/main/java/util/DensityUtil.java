package util;

import android.content.Context;

/**
 * dp to pixel conversion for sizes set in code.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /** dp in pixels at the display's density, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
