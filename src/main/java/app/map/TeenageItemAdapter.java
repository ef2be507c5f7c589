package app.map;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's identity as the location client sends it: package name, signing certificate (SHA1
 * hex), version code and distribution channel (the manifest's "UMENG_CHANNEL" meta-data, "" when
 * absent). Each answers "" when it cannot be read.
 */
public final class TeenageItemAdapter {
    private TeenageItemAdapter() {
    }

    public static String getPackageId(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static String getSignature(Context context) {
        String identity = AppKeyProvider.getSHA1AndPkgName(context);
        int end = identity.indexOf(';');
        return end < 0 ? identity : identity.substring(0, end);
    }

    public static String getVersionCode(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.versionCode);
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getChannel(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * The kind of the active network: 1 Wi-Fi, 2 mobile, 3 any other, 0 none (or unreadable).
     */
    public static int getMode(Context context) {
        try {
            android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            if (info == null || !info.isConnected()) {
                return 0;
            }
            if (info.getType() == android.net.ConnectivityManager.TYPE_WIFI) {
                return 1;
            }
            return info.getType() == android.net.ConnectivityManager.TYPE_MOBILE ? 2 : 3;
        } catch (Throwable e) {
            return 0;
        }
    }
}
