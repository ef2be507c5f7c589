package androidx.core.view.accessibility;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * The project's own API-30 helper that the obfuscator left in androidx's package (androidx has no
 * class of this name): starts the audio recording service in the foreground as a microphone
 * service, with the notification id the service uses for its older-SDK path.
 */
public abstract class Api30Helper {
    /** LiveAnchorActivity.LocalRecordingService's notification id. */
    public static final int RECORDING_NOTIFICATION_ID = 1234567800;

    public static void startMicrophoneForeground(Service service, Notification notification) {
        service.startForeground(RECORDING_NOTIFICATION_ID, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
    }
}
