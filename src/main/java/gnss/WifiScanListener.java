package gnss;

import java.util.List;

/**
 * Told the GNSS engine's satellite status: the satellites in view (their count, the mean signal
 * strength of those used in a fix, and the list), the engine starting and stopping, and its
 * first-fix state changes.
 */
public interface WifiScanListener {
    void onStatusChanged(int count, float value, List list);

    void onStarted();

    void onStopped();

    void onStateChanged(int state);
}
