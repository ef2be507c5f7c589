/*
 * A WifiScanListener whose four callbacks all ignore their input; IodTracker registers one as the
 * satellite-status callback for its type-1 tracker.
 */
package app.config;

import java.util.List;
import gnss.WifiScanListener;

public final class EmptyListener implements WifiScanListener {
    @Override
    public final void onStatusChanged(int count, float value, List list) {
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onStateChanged(int state) {
    }
}
