/*
 * Contract for writing a message into an output target; may throw IOException.
 */
package app.codec;

import java.io.IOException;

public interface Encoder {
    void encode(Object message, Object out) throws IOException;
}
