package dim;

import util.LocationUtil;

/**
 * Huawei's approximate location, granted through its own permission: supported on Huawei devices;
 * approxPermissionGranted is the last read of that permission, re-read while refreshPermission is
 * set.
 */
public final class HuaweiDimLocator {
    public static final boolean supported = LocationUtil.isHuawei();
    public static volatile boolean refreshPermission = true;
    public static volatile boolean approxPermissionGranted;

    private HuaweiDimLocator() {
    }
}
