package app.kickout;

import java.security.MessageDigest;

/**
 * Cache keys of SVGA sources.
 */
public final class SvgaUrls {
    public static SvgaSourceType defaultSource = SvgaSourceType.DEFAULT;

    private SvgaUrls() {
    }

    /**
     * The cache key of a source url: the MD5 of its text, as lower-case hex.
     */
    public static String toUrl(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return url;
        }
    }
}
