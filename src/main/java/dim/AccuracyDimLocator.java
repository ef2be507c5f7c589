package dim;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import service.SystemServerHelper;
import util.LocationUtil;

/**
 * Approximate location on ROMs that blur fixes to a fixed accuracy: enabled while this app holds
 * only the coarse permission; accuracy is the blur radius in metres the ROM reports in its secure
 * settings. clean re-reads both.
 */
public final class AccuracyDimLocator {
    public static final String ACCURACY_SETTING = "location_fuzzy_accuracy";

    public static volatile boolean enabled;
    public static volatile int accuracy;

    private AccuracyDimLocator() {
    }

    public static boolean isAvailable() {
        return LocationUtil.supportsAccuracyDim() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static void clean() {
        if (!isAvailable()) {
            enabled = false;
            return;
        }
        enabled = SystemServerHelper.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                && !SystemServerHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        Context context = SystemServerHelper.context();
        if (context != null) {
            accuracy = Settings.Secure.getInt(context.getContentResolver(), ACCURACY_SETTING, accuracy);
        }
    }
}
