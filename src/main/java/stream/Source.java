/*
 * Declares a closeable byte origin that reads into a Buffer and reports a timeout.
 */
package stream;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
