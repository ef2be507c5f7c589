package stream;

import java.nio.charset.StandardCharsets;

/** Builds DigestCompanion byte strings. */
public abstract class DigestCompanionFactory {
    /** The UTF-8 bytes of text. */
    public static DigestCompanion fromUtf8(String text) {
        return new DigestCompanion(text.getBytes(StandardCharsets.UTF_8));
    }
}
