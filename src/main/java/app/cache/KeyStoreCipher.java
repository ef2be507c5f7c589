/*
 * Holds one process-wide AES-GCM key in the Android keystore and encrypts or decrypts byte arrays
 * with it. The static initializer opens the keystore and generates a key. It stores that key under
 * the fixed alias only if the alias is absent, so an existing key survives restarts. Any failure
 * there clears available. After that, encrypt and decrypt return null whenever available is false
 * or a cipher step throws. Encrypted output is the 12-byte GCM IV followed by ciphertext and tag,
 * and decrypt expects exactly that layout.
 */
package app.cache;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;

public final class KeyStoreCipher {
    public static final KeyStoreCipher instance;
    public KeyStore keyStore;
    public boolean available;

    public KeyStoreCipher() {
    }

    public final SecretKey createKey() {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // Purpose 3 combines the encrypt (1) and decrypt (2) purposes, so one key serves both
            // methods.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("emas_rest_key", 3);
            builder.setKeySize(256);
            builder.setBlockModes("GCM");
            builder.setEncryptionPaddings("NoPadding");
            // The version check keeps the API 28 call off older devices.
            if (sdkInt >= 28) {
                KeySpecApi28.setNotStrongBoxBacked(builder);
            }

            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            KeyGenParameterSpec keyGenParameterSpec = builder.build();
            keyGenerator.init(keyGenParameterSpec);
            return keyGenerator.generateKey();
        } catch (Throwable e) {
            Log.getStackTraceString(e);
            // A failed key creation marks the whole cipher unusable, not just this call.
            this.available = false;
            return null;
        }
    }

    public final byte[] encrypt(byte[] data) {
        if (!this.available) {
            return null;
        } else {
            byte[] retData = null;

            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(1, this.keyStore.getKey("emas_rest_key", null));
                byte[] iv = cipher.getIV();
                // GCM adds a 16-byte tag. For example, 20 input bytes give 36 cipher bytes plus
                // the 12-byte IV, 48 in all.
                int size = 12 + cipher.getOutputSize(data.length);
                retData = new byte[size];
                // Only the first 12 IV bytes are kept, matching the fixed 12-byte offset that
                // decrypt reads.
                System.arraycopy(iv, 0, retData, 0, 12);
                cipher.doFinal(data, 0, data.length, retData, 12);
                return retData;
            } catch (ShortBufferException | NoSuchAlgorithmException | NoSuchPaddingException | KeyStoreException | InvalidKeyException e) {
                Log.getStackTraceString(e);
                return null;
            } catch (UnrecoverableKeyException | BadPaddingException | IllegalBlockSizeException e) {
                Log.getStackTraceString(e);
                return null;
            }
        }
    }

    public final byte[] decrypt(byte[] input) {
        if (!this.available) {
            return null;
        } else {
            byte[] retData = null;

            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // A 128-bit tag and the IV taken from the first 12 input bytes mirror the layout
                // encrypt writes.
                GCMParameterSpec spec = new GCMParameterSpec(128, input, 0, 12);
                cipher.init(2, this.keyStore.getKey("emas_rest_key", null), spec);
                // Tracing the example back, 48 input bytes minus the 12-byte IV leaves 36, which
                // yields 20 plaintext bytes. Inputs shorter than 12 bytes throw and come back as
                // null.
                int size = cipher.getOutputSize(input.length - 12);
                retData = new byte[size];
                cipher.doFinal(input, 12, input.length - 12, retData, 0);
                return retData;
            } catch (Throwable e) {
                Log.getStackTraceString(e);
                return null;
            }
        }
    }

    static {
        KeyStoreCipher cipher = new KeyStoreCipher();
        // Availability starts true and is only ever cleared below.
        cipher.available = true;

        try {
            cipher.keyStore = KeyStore.getInstance("AndroidKeyStore");
            cipher.keyStore.load(null);
        } catch (Throwable e) {
            Log.getStackTraceString(e);
            cipher.available = false;
        }

        try {
            SecretKey key = cipher.createKey();
            try {
                // A key is generated on every start but stored only when none exists, so data
                // encrypted earlier stays readable.
                if (!cipher.keyStore.containsAlias("emas_rest_key")) {
                    cipher.keyStore.setKeyEntry("emas_rest_key", key, null, null);
                }
            } catch (Throwable e) {
                Log.getStackTraceString(e);
                cipher.available = false;
            }
        } catch (Throwable e) {
            cipher.available = false;
        }

        // The instance is published even when unusable, so callers get null results rather than a
        // null instance.
        instance = cipher;
    }
}
