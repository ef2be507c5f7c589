package app.map;

import android.util.Base64;

/**
 * Base64 of the byte arrays the SDK stores and sends (no line breaks).
 */
public final class StatsUtil {
    private StatsUtil() {
    }

    public static String encodeBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decodeBytes(String text) {
        if (text == null) {
            return null;
        }
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
