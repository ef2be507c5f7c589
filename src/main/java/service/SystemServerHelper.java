package service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.PowerManager;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import appcontext.AppContextHolder;

/**
 * The system services the location SDK uses, fetched once from the process context, and its
 * permission check.
 */
public final class SystemServerHelper {
    public static volatile LocationManager locationManager;
    public static volatile ConnectivityManager connectivityManager;
    public static volatile PowerManager powerManager;
    public static volatile Executor executor;
    /** Location.isFromMockProvider, looked up once by reflection. */
    public static Method mockProviderMethod;

    private SystemServerHelper() {
    }

    public static Context context() {
        return AppContextHolder.INSTANCE.context;
    }

    public static LocationManager getLocationManager() {
        if (locationManager == null) {
            synchronized (SystemServerHelper.class) {
                if (locationManager == null) {
                    locationManager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
                }
            }
        }
        return locationManager;
    }

    public static ConnectivityManager getConnectivityManager() {
        if (connectivityManager == null) {
            synchronized (SystemServerHelper.class) {
                if (connectivityManager == null) {
                    connectivityManager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
                }
            }
        }
        return connectivityManager;
    }

    /** The executor platform callbacks that take one run on. */
    public static Executor getExecutor() {
        if (executor == null) {
            synchronized (SystemServerHelper.class) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor();
                }
            }
        }
        return executor;
    }

    public static boolean hasPermission(String permission) {
        Context context = context();
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
