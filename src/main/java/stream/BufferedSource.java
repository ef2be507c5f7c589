/*
 * Declares a readable byte source that exposes its Buffer. It checks for available bytes and reads
 * bytes, byte strings, text, lines and numbers. It also supports peeking, skipping, matching
 * against a ByteStringList and an InputStream view.
 */
package stream;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    boolean exhausted();

    void require(long byteCount);

    /**
     * Unlike require, which returns nothing, this reports its outcome as a boolean that callers
     * must check themselves.
     */
    boolean request(long byteCount);

    byte readByte();

    DigestCompanion readByteString();

    DigestCompanion readByteString(long byteCount);

    int select(ByteStringList options);

    void readFully(byte[] sink) throws EOFException;

    byte[] readByteArray();

    byte[] readByteArray(long byteCount);

    void readFully(Buffer sink, long byteCount) throws EOFException;

    long readAll(Buffer sink);

    String readUtf8(long byteCount);

    String readString(long byteCount, Charset charset);

    String readString(Charset charset);

    String readUtf8Line() throws EOFException;

    /**
     * The limit argument sets a bound that the plain line reader above does not take.
     */
    String readUtf8LineStrict(long limit) throws EOFException;

    short readShort();

    int readInt();

    int readIntLe();

    long readLong();

    long readLongLe() throws EOFException;

    long readDecimalLong();

    long readHexadecimalUnsignedLong() throws EOFException;

    long readLongValue();

    boolean rangeEquals(long offset, DigestCompanion bytes);

    void skip(long byteCount);

    PeekSource peek();

    InputStream inputStream();
}
