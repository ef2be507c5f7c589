package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Encodes a value for an upload request path: its UTF-8 bytes as URL-safe Base64, no wrapping. */
public class StringCodec {
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
