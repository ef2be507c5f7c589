/*
 * Declares a closeable byte destination that takes bytes from a Buffer, flushes and reports a
 * timeout.
 */
package stream;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount);

    @Override
    void flush();

    Timeout timeout();

    @Override
    void close();
}
