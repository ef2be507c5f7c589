package androidx.core.view.accessibility;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * Outlined platform call the app's code reaches under this obfuscated name (no library has it):
 * t starts a service in the foreground on API 30 and above, with the foreground types its
 * manifest entry declares, under the notification id of LiveAnchorActivity.LocalRecordingService.
 */
public final class a_2 {
    private a_2() {
    }

    public static void t(Service service, Notification notification) {
        service.startForeground(1234567800, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
    }
}
