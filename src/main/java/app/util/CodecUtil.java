package app.util;

/**
 * Small conversions ProtocolCodec uses when it fills the payload models.
 */
public final class CodecUtil {
    private CodecUtil() {
    }

    public static boolean isNotEmpty(String value) {
        return value != null && value.length() > 0;
    }

    /** Packs a hardware address, first byte highest, into a long; null gives 0. */
    public static long encodeBytes(byte[] bytes) {
        long result = 0;
        if (bytes == null) {
            return 0;
        }
        for (byte b : bytes) {
            result = (result << 8) | (b & 0xff);
        }
        return result;
    }

    /** Packs a written address such as "a0:b1:c2:d3:e4:f5" into a long; non-hex characters are skipped. */
    public static long encodeText(String text) {
        long result = 0;
        for (int i = 0; i < text.length(); i++) {
            int digit = Character.digit(text.charAt(i), 16);
            if (digit >= 0) {
                result = (result << 4) | digit;
            }
        }
        return result;
    }

    /** Type in the high byte, then the list flag, then the active flag, one byte each. */
    public static int packType(byte type, byte listed, byte active) {
        return ((type & 0xff) << 16) | ((listed & 0xff) << 8) | (active & 0xff);
    }
}
