/*
 * Works out a memory cache scale from the Android version and the device's RAM class. It also
 * keeps the context, its ActivityManager and a MultiListener built from the display metrics.
 */
package app.cache2;

import app.callback.MultiListener;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemorySizeCalculator {
    /**
     * 4 on versions below Android 8.0 (O), 1 from O onward.
     */
    public static final int MEMORY_FACTOR = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

    public float memoryCacheScale;
    public final ActivityManager activityManager;
    public final MultiListener screenMetrics;
    public final Context context;

    public MemorySizeCalculator(Context context) {
        this.context = context;
        activityManager = (ActivityManager) context.getSystemService("activity");
        screenMetrics = new MultiListener(24, context.getResources().getDisplayMetrics());
        float sizeMultiplier = MEMORY_FACTOR;
        // Traces: API 25 gives 4; API 30 on a normal device gives 1; API 30 on a low-RAM device
        // gives 0. The low-RAM check only runs from O onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
            sizeMultiplier = 0.0F;
        }
        this.memoryCacheScale = sizeMultiplier;
    }
}
