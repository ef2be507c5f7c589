package app.map;

import java.security.SecureRandom;

/**
 * Signing of the location SDK's requests: the app id and secret and the AES salt come from the
 * SDK configuration (empty until set); the timestamp and nonce are drawn once per process.
 * signing is set by the first signed request. publicKey is the server's RSA key (Base64).
 */
public class SignerConfig {
    public static volatile boolean signing;
    public static String appId = "";
    public static String secret = "";
    public static String salt = "";
    public static final String timestamp = String.valueOf(System.currentTimeMillis());
    public static final String nonce = newNonce();

    public String publicKey = "";

    public String publicKeyPem() {
        return publicKey;
    }

    private static String newNonce() {
        byte[] bytes = new byte[8];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
