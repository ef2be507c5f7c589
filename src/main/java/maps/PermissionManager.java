package maps;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Asks the user for the permissions the map needs, through the activity that shows the map
 * (attach it first). Nothing is asked while no activity is attached.
 */
public final class PermissionManager {
    public static final PermissionManager instance = new PermissionManager();
    public static final int REQUEST_CODE = 1001;

    private WeakReference<Activity> activity = new WeakReference<>(null);

    public void attach(Activity host) {
        activity = new WeakReference<>(host);
    }

    public void requestPermissions(String[] permissions) {
        Activity host = activity.get();
        if (host != null && permissions != null && permissions.length > 0 && !host.isFinishing()) {
            host.requestPermissions(permissions, REQUEST_CODE);
        }
    }
}
