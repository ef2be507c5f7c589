package hprof;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSource;

/**
 * Reads hprof values from a source and counts the bytes consumed in position. Identifiers are
 * identifierSize bytes wide; typeSizes gives the width of each type byte (2 = reference).
 */
public class HprofReader {
    public static final int INT_SIZE = 4;

    public final BufferedSource source;
    public final int identifierSize;
    public final int[] typeSizes;
    public long position;

    public HprofReader(int identifierSize, BufferedSource source) {
        this.identifierSize = identifierSize;
        this.source = source;
        int max = 0;
        for (int type : PrimitiveType.byteSizeByType.keySet()) {
            max = Math.max(max, type);
        }
        typeSizes = new int[max + 1];
        for (java.util.Map.Entry<Integer, Integer> entry : PrimitiveType.byteSizeByType.entrySet()) {
            typeSizes[entry.getKey()] = entry.getValue();
        }
        typeSizes[2] = identifierSize;
    }

    public void skip(int count) {
        skipBytes(count);
    }

    public void skip(long count) {
        skipBytes(count);
    }

    public void skipBytes(long count) {
        try {
            source.skip(count);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        position += count;
    }

    public int readUnsignedByte() {
        try {
            position++;
            return source.readByte() & 0xff;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int readUnsignedShort() {
        try {
            position += 2;
            return source.readShort() & 0xffff;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int readInt() {
        try {
            position += 4;
            return source.readInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public long readLong() {
        try {
            position += 8;
            return source.readLong();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An identifier of identifierSize bytes (1, 2, 4 or 8). */
    public long readId() {
        switch (identifierSize) {
            case 1:
                return readUnsignedByte();
            case 2:
                return readUnsignedShort();
            case 4:
                return readInt() & 0xffffffffL;
            case 8:
                return readLong();
            default:
                throw new IllegalArgumentException("ID Length must be 1, 2, 4, or 8");
        }
    }

    /** The constant pool of a class dump: a count, then index, type byte and value of that type. */
    public void skipConstantPool() {
        int count = readUnsignedShort();
        for (int i = 0; i < count; i++) {
            skip(2);
            skip(typeSizes[readUnsignedByte()]);
        }
    }

    /** A whole class dump sub-record after its tag. */
    public void skipClassDump() {
        skip(identifierSize * 7 + INT_SIZE * 2);
        skipConstantPool();
        int staticFieldCount = readUnsignedShort();
        for (int i = 0; i < staticFieldCount; i++) {
            skip(identifierSize);
            skip(typeSizes[readUnsignedByte()]);
        }
        skip((identifierSize + 1) * readUnsignedShort());
    }
}
