package app.map;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClientOption;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The map/location SDK's credentials: the API key (set for all clients, else the app manifest's
 * meta-data), the signing certificate's SHA1 with the package name, and the cipher the SDK's
 * encrypted request parts use.
 */
public final class AppKeyProvider {
    public static final String META_KEY = "com.amap.api.v2.apikey";

    private AppKeyProvider() {
    }

    public static String getKey(Context context) {
        if (!TextUtils.isEmpty(AMapLocationClientOption.B)) {
            return AMapLocationClientOption.B;
        }
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                String key = info.metaData.getString(META_KEY);
                if (key != null) {
                    return key;
                }
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    /** "SHA1;package" of the app's signing certificate (SHA1 as colon-separated hex). */
    public static String getSHA1AndPkgName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb + ";" + context.getPackageName();
        } catch (Throwable e) {
            return ";" + context.getPackageName();
        }
    }

    /** AES of the data under the first 16 bytes of the key (zero-padded); null on failure. */
    public static byte[] encrypt(byte[] data, byte[] key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            return aes(Cipher.ENCRYPT_MODE, key).doFinal(data);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The SDK's AES cipher in the mode, keyed with the first 16 bytes of key (zero-padded). */
    public static Cipher aes(int mode, byte[] key) throws Exception {
        byte[] keyBytes = new byte[16];
        System.arraycopy(key, 0, keyBytes, 0, Math.min(16, key.length));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
        return cipher;
    }
}
