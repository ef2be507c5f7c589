package encoding;

import android.util.Base64;

/**
 * Text forms of bytes for the upload and pay requests.
 */
public final class ByteEncoder {
    /** Set once the map engine's native library has been loaded. */
    public static boolean libLoaded;
    /** The upload token of the upload in progress (set before each OSS upload). */
    public static String currentToken;

    private ByteEncoder() {
    }

    /** Base64 without line breaks; null for null. */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** A hex digit string as a two-digit pair: a single digit gets a leading 0. */
    public static String encode(String hex) {
        return hex.length() == 1 ? "0" + hex : hex;
    }
}
