package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.context.ContextUtils;

/**
 * The device's current network: getNetworkType answers -1 without a connection, 1 on Wi-Fi, 2 on
 * a cellular network and 0 on any other.
 */
public class NetworkMonitor {
    public static final NetworkMonitor instance = new NetworkMonitor();

    public int getNetworkType() {
        Context context = ContextUtils.context;
        if (context == null) {
            return -1;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return -1;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return -1;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 1;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 2;
        }
        return 0;
    }
}
