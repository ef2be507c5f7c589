package system;

import android.os.Build;

import service.SystemServerHelper;

/**
 * Facts about the device's location hardware.
 */
public final class SystemInfo {
    public static final SystemInfo instance = new SystemInfo();

    public static SystemInfo getInstance() {
        return instance;
    }

    /** The GNSS chip's model name, or null where the platform does not report one. */
    public String getGnssHardwareModelName() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        try {
            return SystemServerHelper.getLocationManager().getGnssHardwareModelName();
        } catch (Exception e) {
            return null;
        }
    }
}
