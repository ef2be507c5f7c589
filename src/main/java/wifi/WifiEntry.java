package wifi;

/**
 * An access point as sent in a location request.
 */
public class WifiEntry {
    public app.map.ActionCallback bssid;
    public String ssid;
    public byte rssi;
    public short age;
    public short frequency;
}
