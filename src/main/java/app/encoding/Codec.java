package app.encoding;

import android.util.Base64;

/** Base64 text (no line breaks) of bytes. */
public class Codec {

    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
