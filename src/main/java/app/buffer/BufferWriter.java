package app.buffer;

import java.nio.ByteBuffer;

/** Writes values into a byte buffer from a start offset. */
public class BufferWriter {
    public final ByteBuffer buffer;
    public final int start;

    public BufferWriter(ByteBuffer buffer, int start) {
        this.buffer = buffer;
        this.start = start;
        buffer.position(start);
    }

    public void putInt(int value) {
        buffer.putInt(value);
    }

    public void putLong(long value) {
        buffer.putLong(value);
    }
}
