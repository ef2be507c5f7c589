package crypto;

import java.nio.charset.StandardCharsets;

import app.map.AppKeyProvider;

/** AES of a cache line under a string key (its first 16 bytes, zero-padded); null on failure. */
public final class AesCipher {
    private AesCipher() {
    }

    public static byte[] encrypt(String key, byte[] data) {
        return key == null ? null : AppKeyProvider.encrypt(data, key.getBytes(StandardCharsets.UTF_8));
    }
}
