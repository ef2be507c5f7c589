package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** URL-safe Base64 (no line breaks) of a string's UTF-8 bytes, as upload paths carry keys. */
public class StringCodec {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
