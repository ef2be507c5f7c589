package app.codec;

/**
 * Fixed-width integer fields of the remote-log upload frame (ContextUtils.buildGzipPayload).
 */
public final class ByteCodec {
    private ByteCodec() {
    }

    /**
     * The value as four bytes, most significant first.
     */
    public static byte[] encodeInt(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
