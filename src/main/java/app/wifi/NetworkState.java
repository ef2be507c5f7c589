package app.wifi;

/**
 * The wifi network the device is connected to, as the network locator sees it, and the location
 * resolved from it offline.
 */
public final class NetworkState {
    public boolean connected;
    public String ssid;
    public int signalLevel;
    public int frequency;
    public int rssi;
    public int linkSpeed;
    public Object location;
}
