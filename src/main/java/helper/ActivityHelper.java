package helper;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Screen setup shared by the wallet screens, and the switches of the face SDK's permission toast.
 */
public final class ActivityHelper {
    /**
     * Whether the face SDK may lay its permission toast over the screen.
     */
    public static boolean permissionToastEnabled = true;
    /**
     * How long (ms) the permission toast stays before it is removed.
     */
    public static long toastDuration = 3000L;

    private ActivityHelper() {
    }

    /**
     * Gives the screen dark status bar icons, for its light title bar.
     */
    public static void init(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }
}
