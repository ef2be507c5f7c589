package app.common;

/** Text shown for personal data. */
public final class TextFormatUtils {
    private TextFormatUtils() {
    }

    /** A mobile number with its middle digits hidden: 13800000001 → 138****0001. */
    public static String maskMobile(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }
}
