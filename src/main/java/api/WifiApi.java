package api;

import gnss.WifiScanListener;
import looper.LooperHolder;

/**
 * Wi-Fi scans as the location SDK uses them: listeners told each scan's results on a looper.
 */
public interface WifiApi {
    boolean addWifiListener(WifiScanListener listener, LooperHolder holder);

    boolean removeWifiListener(WifiScanListener listener);
}
