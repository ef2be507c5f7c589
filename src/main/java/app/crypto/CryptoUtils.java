package app.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES encryption of the config text stored on disk, and its text form. */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    /** AES/ECB/PKCS5 of text under the key's first 16 bytes (zero-padded); null for empty input. */
    public static byte[] encrypt(String key, String text) throws Exception {
        return text == null ? null : encrypt(key, text.getBytes(StandardCharsets.UTF_8));
    }

    /** AES/ECB/PKCS5 of the bytes under the key's first 16 bytes (zero-padded); null for empty input. */
    public static byte[] encrypt(String key, byte[] data) throws Exception {
        if (key == null || key.isEmpty() || data == null) {
            return null;
        }
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        return cipher.doFinal(data);
    }

    /** The first length bytes as Base64 without line breaks. */
    public static String encode(int length, byte[] data) {
        return Base64.encodeToString(data, 0, length, Base64.NO_WRAP);
    }
}
