package crypto;

import javax.crypto.Cipher;

import app.context.ContextUtils;
import app.map.AppKeyProvider;

/**
 * Decrypts the replies the location service encrypts for this app (requests marked "encr"): AES
 * under the first 16 bytes of the app's API key (zero-padded), the key AppKeyProvider.encrypt
 * uses. Null when the reply cannot be decrypted. encrypt does the reverse for request parameters.
 */
public final class CryptoHelper {
    private CryptoHelper() {
    }

    /** The data encrypted the same way, for requests the service decrypts; null on failure. */
    public static byte[] encrypt(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] key = AppKeyProvider.getKey(ContextUtils.context).getBytes("UTF-8");
            return AppKeyProvider.encrypt(data, key);
        } catch (Throwable e) {
            return null;
        }
    }

    public static byte[] decrypt(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] key = AppKeyProvider.getKey(ContextUtils.context).getBytes("UTF-8");
            return AppKeyProvider.aes(Cipher.DECRYPT_MODE, key).doFinal(data);
        } catch (Throwable e) {
            return null;
        }
    }
}
