package location.system;

import android.location.OnNmeaMessageListener;

/**
 * The platform NMEA listener of a SystemGnssProvider: passes each sentence to the provider's
 * NMEA callback.
 */
public final class NmeaCallback implements OnNmeaMessageListener {
    public final SystemGnssProvider provider;

    public NmeaCallback(SystemGnssProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onNmeaMessage(String message, long timestamp) {
        gnss.NmeaCallback callback = provider.nmeaCallback;
        if (callback != null) {
            callback.onNmea(timestamp, message);
        }
    }
}
