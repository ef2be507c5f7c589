package hprof;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSource;

/**
 * Reads HPROF values in order from a source, counting the bytes consumed in position. typeSizes
 * gives the byte size of each HPROF basic type by its id (2 object identifier, 4 boolean, 5 char,
 * 6 float, 7 double, 8 byte, 9 short, 10 int, 11 long). Read failures surface as
 * UncheckedIOException.
 */
public class HprofReader {
    public static final int INT_SIZE = 4;
    public static final int SHORT_SIZE = 2;
    public static final int BYTE_SIZE = 1;

    public final BufferedSource source;
    public final int identifierSize;
    public final int[] typeSizes;
    public long position;

    public HprofReader(HprofHeader header, BufferedSource source) {
        this.source = source;
        this.identifierSize = header.identifierSize;
        int[] sizes = new int[12];
        sizes[2] = identifierSize;
        sizes[4] = 1;
        sizes[5] = 2;
        sizes[6] = 4;
        sizes[7] = 8;
        sizes[8] = 1;
        sizes[9] = 2;
        sizes[10] = 4;
        sizes[11] = 8;
        this.typeSizes = sizes;
    }

    public int readUnsignedByte() {
        try {
            int value = source.readByte() & 0xff;
            position += BYTE_SIZE;
            return value;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int readUnsignedShort() {
        try {
            int value = source.readShort() & 0xffff;
            position += SHORT_SIZE;
            return value;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int readInt() {
        try {
            int value = source.readInt();
            position += INT_SIZE;
            return value;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void skip(int byteCount) {
        skipBytes(byteCount);
    }

    public void skipBytes(long byteCount) {
        try {
            source.skip(byteCount);
            position += byteCount;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Skips one CLASS_DUMP sub-record, whose tag byte has already been read. */
    public void skipClassDump() {
        // class id, stack trace serial, super class, loader, signers, protection domain, two
        // reserved ids, instance size
        skip(identifierSize + INT_SIZE + identifierSize * 6 + INT_SIZE);
        int constantPoolCount = readUnsignedShort();
        for (int i = 0; i < constantPoolCount; i++) {
            skip(SHORT_SIZE);
            skip(typeSizes[readUnsignedByte()]);
        }
        int staticFieldCount = readUnsignedShort();
        for (int i = 0; i < staticFieldCount; i++) {
            skip(identifierSize);
            skip(typeSizes[readUnsignedByte()]);
        }
        int instanceFieldCount = readUnsignedShort();
        skip(instanceFieldCount * (identifierSize + BYTE_SIZE));
    }
}
