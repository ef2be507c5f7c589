/*
 * Declares a byte sink that exposes its Buffer. Its writers cover byte strings, arrays, text and
 * several number forms, and each returns the sink so calls can chain.
 */
package stream;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {

    Buffer getBuffer();

    Buffer buffer();

    BufferedSink write(DigestCompanion bbyteString);

    BufferedSink write(byte[] source);

    /**
     * Offset and count come before the array, unlike the array-first order of java.io writers.
     */
    BufferedSink write(int offset, int byteCount, byte[] source);

    long writeAll(Source source);

    BufferedSink writeUtf8(String string);

    BufferedSink writeByte(int bbyte);

    BufferedSink writeShort(int bshort);

    BufferedSink writeInt(int bint);

    BufferedSink writeIntLe(int intLe);

    BufferedSink writeLong(long value);

    BufferedSink writeDecimalLong(long decimalLong);

    BufferedSink writeHexadecimalLong(long hexadecimalLong);

    BufferedSink emitCompleteSegments();

    BufferedSink emit();

    @Override
    void flush();
}
