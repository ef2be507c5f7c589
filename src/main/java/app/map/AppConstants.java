package app.map;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.bridge.CallbackHub;
import map.util.MapUtils;

/**
 * Global state of the map SDK: the SDK description it was started with, its debug level and the
 * directories the engine keeps its data in.
 */
public final class AppConstants {
    /**
     * Debug level of the map SDK; error paths read it before logging.
     */
    public static int logLevel = 0;

    private AppConstants() {
    }

    /**
     * The application context the SDK was started with (set by CallbackHub.init).
     */
    public static Context getContext() {
        return CallbackHub.appContext;
    }

    private static String dataDir(Context context) {
        return MapUtils.getBasePath(context) + "/data_v6/";
    }

    /**
     * Tile and vector data downloaded by the engine.
     */
    public static String getCacheDir(Context context) {
        return (dataDir(context) + "map/").replace("//", "/");
    }

    /**
     * Online data the engine keeps while a map is shown.
     */
    public static String getTempDir(Context context) {
        return (dataDir(context) + "online/").replace("//", "/");
    }

    /**
     * Search and route history kept next to the map data.
     */
    public static String getHistoryDir(Context context) {
        return (dataDir(context) + "history/").replace("//", "/");
    }

    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The url a request of the given service is sent to. The request carries its own ts/scode
     * signature in its parameters, so the url is used as built.
     */
    public static String signUrl(String serviceName, String url) {
        return url;
    }
}
