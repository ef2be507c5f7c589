package crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts (mode 1) and decrypts (mode 2) request parameters with the AES key the app was given.
 * Without a key nothing is processed: process throws, and callers leave the parameter out.
 */
public final class CryptoProvider {
    public static final CryptoProvider instance = new CryptoProvider();

    /** The AES key (16, 24 or 32 bytes); none until the app sets one. */
    public volatile byte[] key;

    public byte[] process(byte[] data, int mode) throws Exception {
        byte[] currentKey = key;
        if (currentKey == null) {
            throw new IllegalStateException("no key set");
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode == 1 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(currentKey, "AES"));
        return cipher.doFinal(data);
    }
}
