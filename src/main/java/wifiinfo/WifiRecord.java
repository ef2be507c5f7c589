package wifiinfo;

/**
 * A wifi access point seen in a scan.
 */
public class WifiRecord {
    public long mac;
    public String ssid;
    public int rssi;
    public int frequency;
    public long lastUpdateUtcMills;

    /**
     * The MAC address held in the low 48 bits of mac, as "aa:bb:cc:dd:ee:ff".
     */
    public static String macToString(long mac) {
        StringBuilder sb = new StringBuilder(17);
        for (int shift = 40; shift >= 0; shift -= 8) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02x", (mac >>> shift) & 0xff));
        }
        return sb.toString();
    }
}
