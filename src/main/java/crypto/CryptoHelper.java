package crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.context.ContextUtils;
import app.map.AppKeyProvider;

/**
 * Decrypts the replies the location service encrypts for this app (requests marked "encr"): AES
 * under the first 16 bytes of the app's API key (zero-padded), the key AppKeyProvider.encrypt
 * uses. Null when the reply cannot be decrypted.
 */
public final class CryptoHelper {
    private CryptoHelper() {
    }

    public static byte[] decrypt(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] key = AppKeyProvider.getKey(ContextUtils.context).getBytes("UTF-8");
            byte[] keyBytes = new byte[16];
            System.arraycopy(key, 0, keyBytes, 0, Math.min(16, key.length));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            return cipher.doFinal(data);
        } catch (Throwable e) {
            return null;
        }
    }
}
