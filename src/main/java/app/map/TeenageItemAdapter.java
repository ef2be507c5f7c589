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
}
