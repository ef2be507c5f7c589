package app.format;

/** The text shown for a value. */
public interface ValueFormatter {
    String getText(Object value);
}
