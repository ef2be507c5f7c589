package app.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts a settings file (SettingService): Base64 text, AES (ECB, PKCS5 padding) under the MD5
 * of the cipher key. Gives "" when the text cannot be decrypted.
 */
public abstract class ConfigDecryptor {

    public static String decrypt(String cipherKey, String encrypted) {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(cipherKey.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(encrypted.trim(), Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
