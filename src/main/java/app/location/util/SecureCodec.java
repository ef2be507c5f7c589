package app.location.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes identifiers before they are written to the SDK's key-value file: the UTF-8 bytes,
 * each XOR-ed with the key, as URL-safe Base64.
 */
public final class SecureCodec {
    public static final byte[] KEY = "amaplocation".getBytes(StandardCharsets.UTF_8);

    private SecureCodec() {
    }

    public static String encode(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= KEY[i % KEY.length];
        }
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
