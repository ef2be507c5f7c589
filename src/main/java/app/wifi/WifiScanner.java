package app.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.handler.WorkHandler;

/**
 * Scans for Wi-Fi access points on its worker handler and keeps the results in store; lastMac is
 * the connected access point (-1 when none).
 */
public class WifiScanner {
    public final Context context;
    public final Store store;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public Object scanListener;
    public Object stateListener;
    public volatile long lastMac = -1L;
    public volatile boolean scanning;

    public WifiScanner(Context context, WorkHandler handler) {
        this.context = context;
        this.store = new Store(handler);
    }

    /** Starts a scan through the Wi-Fi service; results arrive through scanListener. */
    @SuppressWarnings("deprecation")
    public static void scan(WifiScanner scanner) {
        WifiManager manager = (WifiManager) scanner.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        scanner.scanning = manager != null && manager.startScan();
    }

    public static void cancel(WifiScanner scanner) {
        scanner.scanning = false;
        scanner.store.handler.removeCallbacksAndMessages(null);
    }

    /** Scan results and the handler they are handled on. */
    public static class Store {
        public final WorkHandler handler;
        public final List<Object> results = new ArrayList<>();

        public Store(WorkHandler handler) {
            this.handler = handler;
        }

        public void clear() {
            results.clear();
        }
    }
}
