package app.wifiinfo;

/** The access point the device is connected to, as the last Wi-Fi update reported it. */
public final class WifiInfoProvider {
    public static final WifiInfoProvider instance = new WifiInfoProvider();

    private volatile AccessPoint current;

    public AccessPoint currentAccessPoint() {
        return current;
    }

    public void update(AccessPoint accessPoint) {
        current = accessPoint;
    }

    /** An access point by MAC (as a number), name and signal. */
    public static class AccessPoint {
        public final long mac;
        public final String ssid;
        public final int rssi;

        public AccessPoint(long mac, String ssid, int rssi) {
            this.mac = mac;
            this.ssid = ssid;
            this.rssi = rssi;
        }
    }
}
