package phone;

import android.Manifest;
import android.telephony.TelephonyManager;

import java.util.Collections;
import java.util.List;

import service.SystemServerHelper;

/**
 * The process's TelephonyManager and the cell list it reports.
 */
public final class PhoneHelper {
    public static volatile TelephonyManager telephonyManager;

    private PhoneHelper() {
    }

    /** The cells currently in view; empty without the location permission or a manager. */
    public static List getCellInfo() {
        TelephonyManager manager = telephonyManager;
        if (manager == null || !SystemServerHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return Collections.emptyList();
        }
        try {
            List cells = manager.getAllCellInfo();
            return cells == null ? Collections.emptyList() : cells;
        } catch (SecurityException e) {
            return Collections.emptyList();
        }
    }
}
