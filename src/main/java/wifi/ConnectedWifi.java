package wifi;

/**
 * The connected access point as sent in a location request.
 */
public class ConnectedWifi {
    public app.map.ActionCallback bssid;
    public String ssid;
    public byte rssi;
    public short age;
    public boolean connected;
    public short standard;
}
