package app.json;

/** How values are written as JSON: the indent of nested lines ("" for one line), whether null map values are written, whether HTML characters are escaped, and the serialize mode. */
public class WriterConfig {
    public String indent = "";
    public boolean nullValues;
    public boolean escapeHtml;
    public int serializeMode;
}
