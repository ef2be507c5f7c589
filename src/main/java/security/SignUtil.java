package security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signature of a remote-log request: the lowercase hex SHA-256 digest of the signed text.
 */
public final class SignUtil {

    private SignUtil() {
    }

    public static String sign(byte[] content) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(content);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
