package app.tracker;

import app.wifiinfo.WifiInfoProvider;

/** Follows the connected access point and when it last changed. */
public final class ApTracker {
    private static final ApTracker INSTANCE = new ApTracker();

    public volatile long currentMac = -1L;
    public volatile long changeTime;

    public static ApTracker getInstance() {
        return INSTANCE;
    }

    public void update(WifiInfoProvider.AccessPoint accessPoint) {
        long mac = accessPoint == null ? -1L : accessPoint.mac;
        if (mac != currentMac) {
            currentMac = mac;
            changeTime = System.currentTimeMillis();
        }
    }
}
