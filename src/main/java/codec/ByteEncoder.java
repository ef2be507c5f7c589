package codec;

import android.util.Base64;

/**
 * Base64 for the location SDK's encoded configuration strings and reports.
 */
public final class ByteEncoder {
    private ByteEncoder() {
    }

    /** Decodes Base64 text given as bytes (flags as android.util.Base64 takes them). */
    public static byte[] decode(int flags, byte[] input) {
        return Base64.decode(input, flags);
    }

    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
