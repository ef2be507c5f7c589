package logging;

import android.content.Context;
import android.os.Build;

import java.util.TimeZone;

/**
 * Process-wide settings and identity of the location SDK, filled in by the location client as it
 * starts (SDK version, package, ids, licence, app key, device store) and read by the requests it
 * builds. level 8 turns on debug logging; envMode 8 and productId 8 mark load-test traffic; mode
 * is the upload mode (6 normal, 12 verbose, 3 off).
 */
public final class LogConfig {
    public static int level;
    public static int envMode;
    public static int productId;
    public static int mode;
    public static boolean geoAllowed;
    public static boolean alwaysForceUpdate;
    public static String sdkVersion;
    public static String versionTag;
    public static String packageName;
    public static String appVersion;
    public static String appKey;
    public static String license;
    public static String oaid;
    public static String adiu;
    public static String tid;
    public static String osVersion;
    public static String customSource;
    public static String channelDic = "";
    /** The channel the app was distributed through ("" when unknown). */
    public static String channel = "";
    /** The app's display name. */
    public static String appName;
    /**
     * The kind of product the SDK runs in: 3 a phone, 8 a car head unit, 12 a watch (fences,
     * RTK and request parameters are left out on watches). 0 until ensurePlatform.
     */
    public static int platform;
    /** "zh" unless the client set English. */
    public static String language = "zh";
    public static Context appContext;
    public static Object osInfo;
    /** The store ids are persisted to; null until the client sets it. */
    public static Object deviceStore;

    private LogConfig() {
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The Android API level the SDK runs on. */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getAdiu() {
        return adiu;
    }

    public static void setAdiu(String value) {
        adiu = value;
    }

    public static String getTid() {
        return tid;
    }

    public static void setTid(String value) {
        tid = value;
    }

    public static String getOaid() {
        return oaid;
    }

    public static String getLicense() {
        return license;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getLanguage() {
        return language;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getAppName() {
        return appName;
    }

    public static String getChannel() {
        return channel;
    }

    /** The key the location data upload is encrypted under: the device's adiu ("" before one is known). */
    public static String getKey() {
        return adiu == null ? "" : adiu;
    }

    private static String sessionId;

    /** One id for this process's run, made on first use. */
    public static synchronized String getSessionId() {
        if (sessionId == null) {
            sessionId = java.util.UUID.randomUUID().toString();
        }
        return sessionId;
    }

    /** The device's model, brand and manufacturer, in that order. */
    public static String[] getModelParts() {
        return new String[]{Build.MODEL, Build.BRAND, Build.MANUFACTURER};
    }

    /** The device line of a request: manufacturer, model, Android version and API level. */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + ";Android " + Build.VERSION.RELEASE + ";" + Build.VERSION.SDK_INT;
    }

    /** Fills the app's package, version and name from appContext when not set yet. */
    public static void ensureInitialized() {
        Context context = appContext;
        if (context == null) {
            return;
        }
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        try {
            if (appVersion == null) {
                appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            }
            if (appName == null) {
                appName = String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
            }
        } catch (Exception ignored) {
        }
    }

    /** Works out the platform from the device's features when not set yet. */
    public static void ensurePlatform() {
        if (platform != 0) {
            return;
        }
        Context context = appContext;
        if (context != null && context.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_WATCH)) {
            platform = 12;
        } else if (context != null && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            platform = 8;
        } else {
            platform = 3;
        }
    }
}
