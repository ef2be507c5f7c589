/*
 * Decodes protobuf wire-format data from a byte array: tags, varints, strings, byte arrays, 64-bit
 * integers and doubles. Every read advances bufferPos and stops at bufferSize.
 * recomputeBufferSizeAfterLimit keeps bufferSize at the smaller of the data length and
 * currentLimit, and holds the cut-off remainder in bufferSizeAfterLimit. pushLimit and
 * ProtoMessage.popLimit bracket each nested message, so readTag returns 0 both at the end of the
 * data and at the end of a nested message. Each switch on variant runs the same steps whatever its
 * value.
 */
package protobuf.wire;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Special Protocol Buffers byte array reading bytes from byte array buffer
 */
public final class ProtoReader {

    /**
     * Creates a reader over the first {@code len} bytes of {@code buffer}.
     * @param buffer
     * @param len
     * @param varian
     */
    public ProtoReader(final byte[] buffer, final int len , int varian) {
        // There is no limit at first: currentLimit is Integer.MAX_VALUE and bufferSizeAfterLimit
        // starts at 0, so bufferSize is just len.
        variant = varian;
        currentLimit = Integer.MAX_VALUE;
        this.buffer = buffer;
        this.bufferSize = len;
        this.bufferPos = 0;
    }

    public final int variant ;
    /**
     * Index of the next byte to read. The unrolled decoders work on a local copy and store it back
     * only once a whole varint is read.
     */
    public int bufferPos;
    /**
     * End of the readable region; once a limit is pushed it never lies past currentLimit.
     */
    public int bufferSize;
    /**
     * Bytes between currentLimit and the end of the data. They are cut off bufferSize while the
     * limit holds and added back when the limit is lifted.
     */
    public int bufferSizeAfterLimit;
    /**
     * Absolute index where the current nested message ends.
     */
    public int currentLimit;
    /**
     * Tag most recently read, or 0 once the region is exhausted; group skipping and popLimit check
     * it.
     */
    public int lastTag ;
    /**
     * Nesting depth, raised by ProtoMessage.enterNested and lowered by popLimit.
     */
    public int recursionDepth = 0;
    public final byte[] buffer;

    public final int readTag(){
        switch (variant){
            case 0:
            default:
                // Reaching bufferSize, whether that is the array end or a pushed limit, reads as
                // tag 0, which ends the caller's field loop.
                if (bufferPos == bufferSize) {
                    this.lastTag = 0;
                    return 0;
                } else {
                    lastTag = readRawVarint32();
                    // The bits above the 3-bit wire type are the field number, and field 0 is
                    // invalid.
                    if (lastTag >>> 3 == 0) {
                        throw new RuntimeException("zero tag");
                    } else {
                        return lastTag;
                    }
                }
        }
    }
    public final int pushLimit(final int byteLimit)throws IOException {
        switch (variant){
            case 0:
                if (byteLimit < 0) {
                    throw new IOException();
                }
                final int oldLimit = currentLimit;
                // Limits are absolute indexes: at bufferPos 10 a length of 20 gives 30. A nested
                // limit may not extend past its parent's, and a negative length throws.
                final int newLimit = bufferPos + byteLimit;
                if (newLimit > oldLimit) {
                    throw new IOException();
                }
                currentLimit = newLimit;
                recomputeBufferSizeAfterLimit();
                // The caller keeps this value and restores it through popLimit.
                return oldLimit;
            default:
                if (byteLimit < 0) {
                    throw new IOException();
                }
                final int n_oldLimit = currentLimit;
                final int n_newLimit = bufferPos + byteLimit;
                if (n_newLimit > n_oldLimit) {
                    throw new IOException();
                }
                currentLimit = n_newLimit;
                recomputeBufferSizeAfterLimit();
                return n_oldLimit;
        }
    }

    public final int readRawVarint32() {
        switch (variant){
            case 0:
            default:
                // Decodes in local copies so that bufferPos moves only after a full varint has
                // been read.
                int pos = bufferPos;
                final int localLimit = bufferSize;
                final byte[] localBuffer = buffer;
                // At the end of the region the slow path throws "length error".
                if (localLimit == pos) {
                    return (int) readRawVarint64();
                }
                int x;
                // A byte with its high bit clear is a complete one-byte varint, 0 to 127.
                if ((x = localBuffer[pos++]) >= 0) {
                    bufferPos = pos;
                    return x;
                } else if (localLimit - pos < 9) {
                    return (int) readRawVarint64();
                } else if ((x ^= (localBuffer[pos++] << 7)) < 0) {
                    x ^= (~0 << 7);
                } else if ((x ^= (localBuffer[pos++] << 14)) >= 0) {
                    x ^= (~0 << 7) ^ (~0 << 14);
                } else if ((x ^= (localBuffer[pos++] << 21)) < 0) {
                    x ^= (~0 << 7) ^ (~0 << 14) ^ (~0 << 21);
                } else {
                    // The fifth byte's upper bits fall outside 32 bits and are dropped.
                    int y = localBuffer[pos++];
                    x ^= y << 28;
                    x ^= (~0 << 7) ^ (~0 << 14) ^ (~0 << 21) ^ (~0 << 28);
                    // Up to five more continuation bytes are skipped, ten in all, because a
                    // negative int32 is written as a 64-bit varint. The first byte with a clear
                    // high bit ends the scan. If none does, bufferPos is still unchanged and the
                    // slow path rescans the same bytes.
                    if (y < 0
                            && localBuffer[pos++] < 0
                            && localBuffer[pos++] < 0
                            && localBuffer[pos++] < 0
                            && localBuffer[pos++] < 0
                            && localBuffer[pos++] < 0) {
                        return (int) readRawVarint64();  // Will throw "malformed varint"
                    }
                }
                bufferPos = pos;
                return x;
        }
    }

    /**
     * Bounds-checked decoder, used when the unrolled paths lack room and to raise their errors.
     */
    public final long readRawVarint64()  {
        switch (variant){
            case 0:
                long x;
                int x1;
                // Seven payload bits per byte, least significant first, for at most ten bytes
                // (shifts 0 to 63). For 0xAC 0x02: 0x2C | (0x02 << 7) is 300.
                for (x = x1 = 0; x1 < 64; x1 += 7) {
                    // Running out of data in the middle of a varint is an error, not the end of
                    // the data.
                    if(bufferPos == bufferSize){
                        throw new RuntimeException("length error");
                    }
                    final byte b = buffer[bufferPos++];
                    x |= (long) (b & 0x7F) << x1;
                    if ((b & 0x80) == 0) {
                        return x;
                    }
                }
                // All ten bytes carried continuation bits.
                throw new RuntimeException("malformed varint");
            default:
                long nx;
                int nx1;
                for (nx = nx1 = 0; nx1 < 64; nx1 += 7) {
                    if(bufferPos == bufferSize){
                        throw new RuntimeException("length error");
                    }
                    final byte b = buffer[bufferPos++];
                    nx |= (long) (b & 0x7F) << nx1;
                    if ((b & 0x80) == 0) {
                        return nx;
                    }
                }
                throw new RuntimeException("malformed varint");
        }
    }

    /**
     * Consumes the field whose tag was just read and returns true, or returns false for an
     * end-group tag without consuming anything.
     */
    public final boolean skipField(final int tag) {
        switch (variant){
            case 0:
                // The low three bits of a tag are its wire type.
                final int tagWireType = tag & 7;
                boolean success = true;
                switch (tagWireType) {
                    case 0: // varint
                        // First try fast path.
                        int i = 0;
                        if ((0 - bufferPos) >= 10) {
                            while (i < 10) {
                                if (buffer[bufferPos++] >= 0) {
                                    return success;
                                }
                                i++;
                            }
                            throw new RuntimeException("malformed varint");
                        }

                        // Skips bytes until one has its high bit clear, which reads as
                        // non-negative when signed. More than ten bytes is malformed.
                        while (i < 10) {
                            if(bufferPos == bufferSize){
                                throw new RuntimeException("length error");
                            }
                            if (buffer[bufferPos++] >= 0) {
                                return success;
                            }
                            i++;
                        }
                        throw new RuntimeException("malformed varint");
                    case 5: // fixed32
                        skipRawBytes(4);
                        return success;
                    case 1: // fixed64
                        skipRawBytes(8);
                        return success;
                    case 2: // length-delimited
                        // A length prefix followed by that many bytes.
                        final int size = readRawVarint32();
                        skipRawBytes(size);
                        return success;
                    case 3: // start group
                        int endtag;
                        // Skips the fields inside the group until a nested skipField returns
                        // false, which happens only on an end-group tag, or until the data runs
                        // out.
                        while (true) {
                            final int _tag = readTag();
                            if (_tag == 0) {
                                break; // This is actually an error.
                            }
                            if (!skipField(_tag)) {
                                break; // Success.
                            }
                        }
                        // The matching end tag has the same field number with wire type 4, so
                        // field 5 opens with 43 and must close with 44. Running out of data leaves
                        // lastTag at 0, which fails this check.
                        endtag = ((tag >>> 3) << 3) | 4;
                        if (lastTag != endtag) {
                            throw new RuntimeException("not expected tag");
                        }
                        return success;
                    case 4: // end group
                        // False tells the caller it reached an end group rather than a field to
                        // skip.
                        return false;
                    default:
                        // Wire types 6 and 7 are undefined.
                        throw new RuntimeException("invalidWireType");
                }

            // Same steps as case 0 for any other variant.
            default:
                final int n_tagWireType = tag & 7;
                boolean n_success = true;
                switch (n_tagWireType) {
                    case 0: // varint
                        // First try fast path.
                        int i = 0;
                        if ((0 - bufferPos) >= 10) {
                            while (i < 10) {
                                if (buffer[bufferPos++] >= 0) {
                                    return n_success;
                                }
                                i++;
                            }
                            throw new RuntimeException("malformed varint");
                        }

                        while (i < 10) {
                            if(bufferPos == bufferSize){
                                throw new RuntimeException("length error");
                            }
                            if (buffer[bufferPos++] >= 0) {
                                return n_success;
                            }
                            i++;
                        }
                        throw new RuntimeException("malformed varint");
                    case 5: // fixed32
                        skipRawBytes(4);
                        return n_success;
                    case 1: // fixed64
                        skipRawBytes(8);
                        return n_success;
                    case 2: // length-delimited
                        final int size = readRawVarint32();
                        skipRawBytes(size);
                        return n_success;
                    case 3: // start group
                        int endtag;
                        while (true) {
                            final int _tag = readTag();
                            if (_tag == 0) {
                                break; // This is actually an error.
                            }
                            if (!skipField(_tag)) {
                                break; // Success.
                            }
                        }
                        endtag = ((tag >>> 3) << 3) | 4;
                        if (lastTag != endtag) {
                            throw new RuntimeException("not expected tag");
                        }
                        return n_success;
                    case 4: // end group
                        return false;
                    default:
                        throw new RuntimeException("invalidWireType");
                }
        }
    }

    public final void recomputeBufferSizeAfterLimit() {
        switch (variant){
            case 0:

                // Adds back any bytes hidden by an earlier limit, then hides whatever lies past
                // currentLimit. For a 100-byte array with a limit at 30, bufferSize becomes 30 and
                // bufferSizeAfterLimit 70. When popLimit restores Integer.MAX_VALUE, they return
                // to 100 and 0.
                bufferSize += bufferSizeAfterLimit;
                if (bufferSize > currentLimit) {
                    bufferSizeAfterLimit = bufferSize - currentLimit;
                    bufferSize -= bufferSizeAfterLimit;
                } else {
                    bufferSizeAfterLimit = 0;
                }
                break;
            default:
                bufferSize += bufferSizeAfterLimit;
                if (bufferSize > currentLimit) {
                    bufferSizeAfterLimit = bufferSize - currentLimit;
                    bufferSize -= bufferSizeAfterLimit;
                } else {
                    bufferSizeAfterLimit = 0;
                }
                break;
        }
    }

    private void skipRawBytes(final int size) {
        // A length varint above Integer.MAX_VALUE arrives here negative and throws instead of
        // moving bufferPos backward.
        if (size < 0) {
            throw new RuntimeException("negative size");
        }
        // bufferSize already reflects the current limit, so a skip cannot cross into the enclosing
        // message.
        if (size > bufferSize - bufferPos) {
            throw new RuntimeException("trunk size");
        }
        bufferPos += size;
    }

    /**
     * Reads and returns a {@code bytes} field as a copy.
     *
     */
    public final byte[] readByteArray() {
        switch (variant){
            case 0:
                final int size = readRawVarint32();
                // Sizes are checked against bufferSize, so a bytes field cannot run past the
                // current limit, and size 0 yields a new empty array. The copy's start index is
                // evaluated before the += advances bufferPos, because Java evaluates arguments
                // left to right.
                if (size < 0 || size > (bufferSize - bufferPos)) throw new RuntimeException(size < 0 ? "negative size" : "trunk size");
                // copies [bufferPos, bufferPos + size) and advances bufferPos
                return (size > 0 && size <= (bufferSize - bufferPos))
                        ? Arrays.copyOfRange(buffer, bufferPos, (bufferPos += size))
                        : new byte[0];
            default:
                final int n_size = readRawVarint32();
                if (n_size < 0 || n_size > (bufferSize - bufferPos)) throw new RuntimeException(n_size < 0 ? "negative size" : "trunk size");
                return (n_size > 0 && n_size <= (bufferSize - bufferPos))
                        ? Arrays.copyOfRange(buffer, bufferPos, (bufferPos += n_size))
                        : new byte[0];
        }
    }

    public final String readString() {
        switch (variant){
            case 0:
                final int length = readRawVarint32();
                final String result;
                // Decodes length bytes as UTF-8 in place. The String constructor replaces
                // malformed sequences rather than throwing.
                if (length > 0 && length <= (bufferSize - bufferPos)) {
                    result = new String(buffer, bufferPos, length, StandardCharsets.UTF_8);
                    bufferPos += length;
                } else if (length == 0) {
                    result = "";
                } else {
                    // A negative length lands here; the only other case left is a length past
                    // bufferSize.
                    if (length <= 0) {
                        throw new RuntimeException("negative size");
                    } else {
                        throw new RuntimeException("trunk size");
                    }
                }
                return result;
            default:
                final int n_length = readRawVarint32();
                final String n_result;
                if (n_length > 0 && n_length <= (bufferSize - bufferPos)) {
                    n_result = new String(buffer, bufferPos, n_length, StandardCharsets.UTF_8);
                    bufferPos += n_length;
                } else if (n_length == 0) {
                    n_result = "";
                } else {
                    if (n_length <= 0) {
                        throw new RuntimeException("negative size");
                    } else {
                        throw new RuntimeException("trunk size");
                    }
                }
                return n_result;
        }
    }

    public final long readInt64(){
        switch (variant){
            case 0:
                // Same unrolled XOR decoding as readRawVarint32, extended to ten bytes. The first
                // four bytes are combined in an int, then widened to long from the fifth byte on.
                int pos = bufferPos;
                final int localLimit = bufferSize;
                final byte byteArray[] = buffer;
                if (localLimit == pos) {
                    return readRawVarint64();
                }

                long x;
                int x1;
                if ((x1 = byteArray[pos++]) >= 0) {
                    bufferPos = pos;
                    return (long) x1;
                } else if (localLimit - pos < 9) {
                    return readRawVarint64();
                } else if ((x1 ^= (byteArray[pos++] << 7)) < 0) {
                    x = x1 ^ (~0L << 7);
                } else if ((x1 ^= (byteArray[pos++] << 14)) >= 0) {
                    x = x1 ^ ((~0L << 7) ^ (~0L << 14));
                } else if ((x1 ^= (byteArray[pos++] << 21)) < 0) {
                    x = x1 ^ ((~0L << 7) ^ (~0L << 14) ^ (~0L << 21));
                } else if ((x = x1 ^ ((long) byteArray[pos++] << 28)) >= 0L) {
                    x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28);
                } else if ((x ^= ((long) byteArray[pos++] << 35)) < 0L) {
                    x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35);
                } else if ((x ^= ((long) byteArray[pos++] << 42)) >= 0L) {
                    x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42);
                } else if ((x ^= ((long) byteArray[pos++] << 49)) < 0L) {
                    x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42) ^ (~0L << 49);
                } else {
                    x ^= ((long) byteArray[pos++] << 56);
                    x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42) ^ (~0L << 49) ^ (~0L << 56);
                    // A negative x means the ninth byte carried a continuation bit, so a tenth
                    // byte is read. If that byte also continues, the varint is longer than ten
                    // bytes, and the slow path rescans from the unchanged bufferPos.
                    if (x < 0L) {
                        if (byteArray[pos++] < 0L) {
                            return readRawVarint64();  // Will throw "malformed varint"

                        }
                    }
                }
                bufferPos = pos;
                return x;
            // Same steps as case 0.
            default:
                int n_pos = bufferPos;
                final int n_localLimit = bufferSize;
                final byte n_byteArray[] = buffer;
                if (n_localLimit == n_pos) {
                    return readRawVarint64();
                }

                long n_x;
                int n_x1;
                if ((n_x1 = n_byteArray[n_pos++]) >= 0) {
                    bufferPos = n_pos;
                    return (long) n_x1;
                } else if (n_localLimit - n_pos < 9) {
                    return readRawVarint64();
                } else if ((n_x1 ^= (n_byteArray[n_pos++] << 7)) < 0) {
                    n_x = n_x1 ^ (~0L << 7);
                } else if ((n_x1 ^= (n_byteArray[n_pos++] << 14)) >= 0) {
                    n_x = n_x1 ^ ((~0L << 7) ^ (~0L << 14));
                } else if ((n_x1 ^= (n_byteArray[n_pos++] << 21)) < 0) {
                    n_x = n_x1 ^ ((~0L << 7) ^ (~0L << 14) ^ (~0L << 21));
                } else if ((n_x = n_x1 ^ ((long) n_byteArray[n_pos++] << 28)) >= 0L) {
                    n_x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28);
                } else if ((n_x ^= ((long) n_byteArray[n_pos++] << 35)) < 0L) {
                    n_x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35);
                } else if ((n_x ^= ((long) n_byteArray[n_pos++] << 42)) >= 0L) {
                    n_x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42);
                } else if ((n_x ^= ((long) n_byteArray[n_pos++] << 49)) < 0L) {
                    n_x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42) ^ (~0L << 49);
                } else {
                    n_x ^= ((long) n_byteArray[n_pos++] << 56);
                    n_x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42) ^ (~0L << 49) ^ (~0L << 56);
                    if (n_x < 0L) {
                        if (n_byteArray[n_pos++] < 0L) {
                            return readRawVarint64();  // Will throw "malformed varint"

                        }
                    }
                }
                bufferPos = n_pos;
                return n_x;
        }
    }

    public final double readDouble() {
        switch (variant){
            case 0:
                // Eight little-endian bytes reinterpreted as IEEE 754 bits.
                return Double.longBitsToDouble(readRawLittleEndian64());
            default:
                return Double.longBitsToDouble(readRawLittleEndian64());
        }
    }

    private long readRawLittleEndian64() {
        // skipRawBytes checks that eight bytes remain and advances past them, so the bytes are
        // read back from bufferPos - 8.
        skipRawBytes(8);
        final int p = bufferPos - 8;
        final byte[] b = buffer;
        // Byte p is the least significant: 00 00 00 00 00 00 F0 3F gives 0x3FF0000000000000, the
        // double 1.0.
        return (b[p] & 0xffL) | ((b[p + 1] & 0xffL) << 8) | ((b[p + 2] & 0xffL) << 16)
                | ((b[p + 3] & 0xffL) << 24) | ((b[p + 4] & 0xffL) << 32) | ((b[p + 5] & 0xffL) << 40)
                | ((b[p + 6] & 0xffL) << 48) | ((b[p + 7] & 0xffL) << 56);
    }
}
