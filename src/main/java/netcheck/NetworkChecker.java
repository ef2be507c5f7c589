package netcheck;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Checks connectivity when asked and keeps the answer. */
public class NetworkChecker {
    public volatile boolean active;
    public volatile boolean connected;
    public volatile long lastCheckTime;
    private final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public void check() {
        lastCheckTime = System.currentTimeMillis();
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        connected = info != null && info.isConnected();
    }
}
