package app.reader;

import java.io.IOException;

/** Reads big-endian values from a stream. */
public interface DataReader {
    short readByte() throws IOException;

    int readUnsignedShort() throws IOException;

    long skip(long n) throws IOException;
}
