package signal;

import locengine.LocationSink;

/**
 * The current location signal level: 201-204 GPS by accuracy, 300 indoor, 400-402 network by
 * accuracy, 101 an RTK/HMS fix (held briefly), 0 unknown. observer sees every fix while enabled.
 */
public final class SignalQuality {
    private static final SignalQuality INSTANCE = new SignalQuality();

    public volatile boolean enabled;
    public volatile int level;
    public volatile long levelTime;
    public LocationSink observer = location -> { };

    public static SignalQuality getInstance() {
        return INSTANCE;
    }
}
