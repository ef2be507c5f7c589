package binary;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Builds one little-endian binary table message back to front, the way the GNSS upload reports are
 * laid out: strings, vectors and nested tables are created first and referred to by the offsets
 * these methods return; a table is opened with startTable, its fields are added by slot, and
 * endTable writes its field directory. finish writes the root offset; toByteArray gives the bytes.
 */
public final class BinaryBuilder {
    private ByteBuffer buffer;
    /** Free bytes left at the front of the buffer. */
    private int space;
    private int minAlign = 1;
    private int[] fieldOffsets = new int[16];
    private int fieldCount;
    private boolean nested;
    private int tableStart;
    private int vectorLength;

    public BinaryBuilder() {
        this(1024);
    }

    public BinaryBuilder(int initialSize) {
        buffer = ByteBuffer.allocate(Math.max(initialSize, 1)).order(ByteOrder.LITTLE_ENDIAN);
        space = buffer.capacity();
    }

    /** Bytes written so far; offsets returned by this builder are measured from the end. */
    public int offset() {
        return buffer.capacity() - space;
    }

    private void grow() {
        int oldSize = buffer.capacity();
        int newSize = oldSize * 2;
        ByteBuffer grown = ByteBuffer.allocate(newSize).order(ByteOrder.LITTLE_ENDIAN);
        System.arraycopy(buffer.array(), 0, grown.array(), newSize - oldSize, oldSize);
        buffer = grown;
        space += newSize - oldSize;
    }

    private void pad(int bytes) {
        for (int i = 0; i < bytes; i++) {
            buffer.put(--space, (byte) 0);
        }
    }

    /** Aligns so that after additionalBytes more bytes a value of size bytes is aligned. */
    private void prep(int size, int additionalBytes) {
        if (size > minAlign) {
            minAlign = size;
        }
        int alignSize = (~(offset() + additionalBytes) + 1) & (size - 1);
        while (space < alignSize + size + additionalBytes) {
            grow();
        }
        pad(alignSize);
    }

    private void putByte(byte value) {
        prep(1, 0);
        buffer.put(--space, value);
    }

    private void putShort(short value) {
        prep(2, 0);
        space -= 2;
        buffer.putShort(space, value);
    }

    private void putInt(int value) {
        prep(4, 0);
        space -= 4;
        buffer.putInt(space, value);
    }

    private void putLong(long value) {
        prep(8, 0);
        space -= 8;
        buffer.putLong(space, value);
    }

    private void putFloat(float value) {
        prep(4, 0);
        space -= 4;
        buffer.putFloat(space, value);
    }

    private void putDouble(double value) {
        prep(8, 0);
        space -= 8;
        buffer.putDouble(space, value);
    }

    private void notNested() {
        if (nested) {
            throw new IllegalStateException("an object or vector is still open");
        }
    }

    private void slot(int slot) {
        fieldOffsets[slot] = offset();
    }

    /** Writes a reference to an object created earlier (a string, vector or table). */
    public void addOffset(int target) {
        prep(4, 0);
        putInt(offset() - target + 4);
    }

    /** Writes one int element, inside a vector. */
    public void addInt(int value) {
        putInt(value);
    }

    public void startVector(int elementSize, int count, int alignment) {
        notNested();
        vectorLength = count;
        prep(4, elementSize * count);
        prep(alignment, elementSize * count);
        nested = true;
    }

    public int endVector() {
        if (!nested) {
            throw new IllegalStateException("no vector is open");
        }
        nested = false;
        putInt(vectorLength);
        return offset();
    }

    /** A zero-terminated UTF-8 string; returns its offset. */
    public int createString(String text) {
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        putByte((byte) 0);
        startVector(1, utf8.length, 1);
        space -= utf8.length;
        System.arraycopy(utf8, 0, buffer.array(), space, utf8.length);
        return endVector();
    }

    /** Opens a table with slots 0 to fieldCount - 1. */
    public void startTable(int fieldCount) {
        notNested();
        if (fieldOffsets.length < fieldCount) {
            fieldOffsets = new int[fieldCount];
        }
        for (int i = 0; i < fieldCount; i++) {
            fieldOffsets[i] = 0;
        }
        this.fieldCount = fieldCount;
        nested = true;
        tableStart = offset();
    }

    public void addLong(int slot, long value) {
        putLong(value);
        slot(slot);
    }

    public void addIntField(int slot, int value) {
        putInt(value);
        slot(slot);
    }

    public void addShort(int slot, short value) {
        putShort(value);
        slot(slot);
    }

    /** Value first, slot second. */
    public void addByte(byte value, int slot) {
        putByte(value);
        slot(slot);
    }

    public void addFloat(int slot, float value) {
        putFloat(value);
        slot(slot);
    }

    public void addDouble(int slot, double value) {
        putDouble(value);
        slot(slot);
    }

    public void addOffsetField(int slot, int target) {
        addOffset(target);
        slot(slot);
    }

    /** Closes the open table: writes its field directory and returns the table's offset. */
    public int endTable() {
        if (!nested) {
            throw new IllegalStateException("no table is open");
        }
        putInt(0);
        int tableOffset = offset();
        int last = fieldCount - 1;
        while (last >= 0 && fieldOffsets[last] == 0) {
            last--;
        }
        int used = last + 1;
        for (int i = last; i >= 0; i--) {
            putShort((short) (fieldOffsets[i] != 0 ? tableOffset - fieldOffsets[i] : 0));
        }
        putShort((short) (tableOffset - tableStart));
        putShort((short) ((used + 2) * 2));
        buffer.putInt(buffer.capacity() - tableOffset, offset() - tableOffset);
        nested = false;
        return tableOffset;
    }

    public void finish(int rootTable) {
        prep(minAlign, 4);
        addOffset(rootTable);
    }

    /** The finished message. */
    public byte[] toByteArray() {
        byte[] bytes = new byte[offset()];
        System.arraycopy(buffer.array(), space, bytes, 0, bytes.length);
        return bytes;
    }
}
