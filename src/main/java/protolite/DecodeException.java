package protolite;

import java.io.IOException;

/**
 * Bytes that are not a valid encoding of the message.
 */
public class DecodeException extends IOException {
    public DecodeException(String message) {
        super(message);
    }

    public static DecodeException indexOutOfBounds() {
        return new DecodeException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
