package parser;

/**
 * The heap dump an object was read from: its format (the size of object ids).
 */
public class JsonSource {
    public final Format format;

    public JsonSource(int idSize) {
        this.format = new Format(idSize);
    }

    public static class Format {
        public final int idSize;

        public Format(int idSize) {
            this.idSize = idSize;
        }
    }
}
