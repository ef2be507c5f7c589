/*
 * Encrypts and decrypts strings. Each method first tries the shared keystore cipher and falls back
 * to AES-CBC only when that cipher returns null or throws. The fallback key is derived from a
 * caller string, so the same string must be passed to both methods. The argument order differs:
 * decrypt takes the bytes first, encrypt takes the key first.
 */
package app.cache;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CryptoUtil {
    /**
     * Any exception or null result from the keystore attempt falls through to the Base64 fallback
     * path.
     */
    public static String decrypt(byte[] cipherTextBytes, String seed) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        try {
            byte[] decryptData = KeyStoreCipher.instance.decrypt(cipherTextBytes);
            if (decryptData != null) {
                // Keystore output is decoded with the platform default charset, while the fallback
                // path decodes it as UTF-8.
                return new String(decryptData);
            }
        } catch (Exception ignored) {
        }

        new String(cipherTextBytes);
        String cipherTextString = new String(cipherTextBytes);
        String result = null;

        try {
            // The key is the 32-byte SHA-256 of the seed's UTF-8 bytes, so a seed of any length
            // gives an AES-256 key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] seedBytes = seed.getBytes("UTF-8");
            digest.update(seedBytes, 0, seedBytes.length);
            byte[] digestBytes = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(digestBytes, "AES");
            byte[] cipherText = Base64.decode(cipherTextString, Base64.NO_WRAP);
            byte[] ivBytes = IV;
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
            byte[] decryptedBytes = cipher.doFinal(cipherText);
            // Only an encoding failure leaves the result null. Cipher, key and Base64 errors
            // propagate to the caller.
            result = new String(decryptedBytes, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }

        return result;
    }

    /**
     * Shared by both fallback paths so they agree. Its 16 bytes match the AES block size that CBC
     * needs.
     */
    public static final byte[] IV = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public static byte[] encrypt(String key, String plainText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        try {
            // The keystore result is raw IV-plus-ciphertext bytes, not Base64. That is why decrypt
            // tries the keystore before parsing Base64.
            byte[] encryptData = KeyStoreCipher.instance.encrypt(plainText.getBytes());
            if (encryptData != null) {
                return encryptData;
            }
        } catch (Exception ignored) {
        }

        String encoded = null;

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            byte[] digestBytes = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(digestBytes, "AES");
            byte[] ivBytes = IV;
            byte[] plainBytes = plainText.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            cipher.init(1, secretKeySpec, iv);
            byte[] encrypted = cipher.doFinal(plainBytes);
            // Fallback output is unwrapped Base64 text, returned as its bytes for decrypt to read
            // back.
            encoded = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            encoded = null;
        }

        return encoded.getBytes();
    }
}
