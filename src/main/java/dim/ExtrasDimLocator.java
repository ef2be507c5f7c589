package dim;

import android.Manifest;
import android.os.Build;

import service.SystemServerHelper;
import util.LocationUtil;

/**
 * Approximate location on ROMs that put the blurred accuracy into each fix's "flAcc" extra:
 * enabled while this app holds only the coarse permission. refresh re-reads it.
 */
public final class ExtrasDimLocator {
    public static volatile boolean enabled;

    private ExtrasDimLocator() {
    }

    public static boolean isAvailable() {
        return LocationUtil.supportsExtrasDim() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static void refresh() {
        enabled = isAvailable()
                && SystemServerHelper.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                && !SystemServerHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
