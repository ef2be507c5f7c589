package location.system;

import android.location.GnssNavigationMessage;

import app.sync.ReceiverTask;

/**
 * The platform navigation-message callback of a SystemGnssProvider: passes each message to the
 * provider's navigation-message receiver.
 */
public final class NavMessageCallback extends GnssNavigationMessage.Callback {
    public final SystemGnssProvider provider;

    public NavMessageCallback(SystemGnssProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onGnssNavigationMessageReceived(GnssNavigationMessage event) {
        ReceiverTask receiver = provider.navMessageCallback;
        if (receiver != null) {
            receiver.onNavMessage(event);
        }
    }
}
