package stream;

import java.io.Serializable;

/**
 * An immutable byte string (okio's ByteString): the bytes in data, never changed after
 * construction. Companion is its Kotlin-style companion, touched to initialise the class.
 */
public class DigestCompanion implements Serializable {
    public static final Companion Companion = new Companion();

    public final byte[] data;

    public DigestCompanion(byte[] data) {
        this.data = data;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
