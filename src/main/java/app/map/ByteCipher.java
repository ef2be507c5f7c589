package app.map;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC encryption of the ids the SDK keeps in settings and preferences. Key and IV are
 * derived from the store's own label, so the stored value can be read back by the SDK only.
 */
public final class ByteCipher {
    private static final String LABEL = "app.map.IdStore";

    private ByteCipher() {
    }

    private static byte[] material() throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(LABEL.getBytes("UTF-8"));
    }

    public static byte[] encrypt(byte[] data) throws Exception {
        byte[] m = material();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(m, 0, 16, "AES"), new IvParameterSpec(m, 16, 16));
        return cipher.doFinal(data);
    }

}
