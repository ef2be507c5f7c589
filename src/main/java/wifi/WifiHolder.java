package wifi;

/** The host's Wi-Fi scanner as the analyzer hands it out. */
public class WifiHolder {
}
