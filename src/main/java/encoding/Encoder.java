package encoding;

import android.util.Base64;

import java.io.IOException;

/**
 * Encodes a message body for the wire: the first length bytes of data as Base64 without line
 * breaks.
 */
public final class Encoder {
    private Encoder() {
    }

    public static String encode(int length, byte[] data) throws IOException {
        if (length < 0 || length > data.length) {
            throw new IOException("bad length " + length + " for " + data.length + " bytes");
        }
        return Base64.encodeToString(data, 0, length, Base64.NO_WRAP);
    }
}
