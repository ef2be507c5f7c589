package app.codec;

import android.util.Base64;

import java.io.Closeable;
import java.security.MessageDigest;

/**
 * Base64, digest and close helpers of the remote-log store.
 */
public final class CodecUtils {
    private CodecUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static byte[] decodeBase64(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    /**
     * Base64 (no line breaks) of the first length bytes of data.
     */
    public static String encodeToString(int length, byte[] data) {
        return Base64.encodeToString(data, 0, length, Base64.NO_WRAP);
    }

    /**
     * MD5 of data as lower-case hex.
     */
    public static String hashHex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(data.length);
        }
    }
}
