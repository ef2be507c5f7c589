package app.flow;

/**
 * A reader over the field bytes of one heap-dump instance: the bytes (buffer), where reading is
 * (position) and the size of object ids.
 */
public class DecodeState {
    public int position;
    public final Buffer buffer;
    public final int idSize;

    public DecodeState(byte[] bytes, int idSize) {
        this.buffer = new Buffer(bytes);
        this.idSize = idSize;
    }

    public static class Buffer {
        public final byte[] bytes;

        public Buffer(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
