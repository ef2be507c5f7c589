package util;

/**
 * Shared character table read before the image cache is cleared (CacheClearTask): the sixteen
 * lowercase hex digits.
 */
public final class CharCache {
    public static final char[] chars = "0123456789abcdef".toCharArray();

    private CharCache() {
    }
}
