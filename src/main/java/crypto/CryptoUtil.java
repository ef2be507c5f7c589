package crypto;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import logging.LogConfig;

/**
 * Encryption of the location data upload: the content is AES-128/CBC encrypted under a key
 * derived from the upload key, and that key travels with it, itself encrypted under a key
 * derived from the app key.
 */
public final class CryptoUtil {
    private static final byte[] IV = new byte[16];

    private CryptoUtil() {
    }

    /**
     * 16-byte AES key derived from seed (the first half of its SHA-256); null for a null seed.
     */
    public static byte[] generateKey(String seed) throws Exception {
        if (seed == null) {
            return null;
        }
        return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8")), 16);
    }

    /**
     * The key encrypted under the key derived from the app key; null for a null key.
     */
    public static byte[] encryptKey(byte[] key) throws Exception {
        if (key == null) {
            return null;
        }
        String appKey = LogConfig.getAppKey();
        return aes(generateKey(appKey == null ? "" : appKey), key);
    }

    /**
     * content encrypted under the key derived from key; null when either is null.
     */
    public static byte[] encrypt(String key, byte[] content) throws Exception {
        if (key == null || content == null) {
            return null;
        }
        return aes(generateKey(key), content);
    }

    private static byte[] aes(byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
        return cipher.doFinal(data);
    }
}
