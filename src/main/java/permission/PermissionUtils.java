package permission;

import android.content.Context;
import android.content.pm.PackageManager;

/** Runtime permission checks against the app context it was given. */
public final class PermissionUtils {
    public static volatile Context context;

    private PermissionUtils() {
    }

    public static boolean hasPermission(String permission) {
        Context ctx = context;
        return ctx != null && ctx.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
