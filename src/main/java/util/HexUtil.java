package util;

/** Hex digits, and the shared buffer a SHA-256 digest (32 bytes) is written into as 64 hex chars. */
public abstract class HexUtil {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
    public static final char[] DIGEST_CHARS = new char[64];
}
