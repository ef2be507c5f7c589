package dim;

import android.os.Build;

import service.SystemServerHelper;
import util.LocationUtil;

/**
 * Approximate location granted through the approximate-location permission on Honor devices:
 * approxPermissionGranted is the last read of it, re-read while refreshPermission is set.
 */
public final class PermissionDimLocator {
    public static final String PERMISSION = "com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION";

    public static volatile boolean refreshPermission = true;
    public static volatile boolean approxPermissionGranted;

    private PermissionDimLocator() {
    }

    public static boolean isSupported() {
        return LocationUtil.isHonor();
    }

    /** Whether the platform defines the permission at all. */
    public static boolean isAvailable() {
        try {
            return SystemServerHelper.context() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && SystemServerHelper.context().getPackageManager().getPermissionInfo(PERMISSION, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
