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

    /** MD5 of the text's UTF-8 bytes as lower-case hex ("" on failure). */
    public static String digest(String text) {
        try {
            byte[] hash = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] decodeBytes(String text) {
        if (text == null) {
            return null;
        }
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
