package app.sync;

/**
 * Told each navigation message the GNSS chip decoded (an android.location.GnssNavigationMessage).
 */
public interface ReceiverTask {
    void onNavMessage(Object message);
}
