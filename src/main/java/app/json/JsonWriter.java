package app.json;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/** Writes maps, collections, arrays, strings, numbers and booleans as JSON text. */
public class JsonWriter {
    public final Writer out;
    public final String indent;
    public final boolean nullValues;
    public final boolean escapeHtml;
    public final int serializeMode;
    private int depth;

    public JsonWriter(Writer out, String indent, boolean nullValues, boolean escapeHtml, int serializeMode) {
        this.out = out;
        this.indent = indent == null ? "" : indent;
        this.nullValues = nullValues;
        this.escapeHtml = escapeHtml;
        this.serializeMode = serializeMode;
    }

    public void write(Object value) throws IOException {
        if (value == null) {
            out.write("null");
        } else if (value instanceof String || value instanceof Character) {
            writeString(value.toString());
        } else if (value instanceof Number || value instanceof Boolean) {
            out.write(value.toString());
        } else if (value instanceof Map) {
            writeMap((Map) value);
        } else if (value instanceof Collection) {
            writeArray(((Collection) value).toArray());
        } else if (value.getClass().isArray()) {
            Object[] items = new Object[Array.getLength(value)];
            for (int i = 0; i < items.length; i++) {
                items[i] = Array.get(value, i);
            }
            writeArray(items);
        } else {
            writeString(value.toString());
        }
    }

    /** Ends the document: a line break after it when indenting. */
    public void finish() throws IOException {
        if (indent.length() > 0) {
            out.write('\n');
        }
    }

    private void writeMap(Map map) throws IOException {
        out.write('{');
        depth++;
        boolean first = true;
        for (Object entryItem : map.entrySet()) {
            Map.Entry entry = (Map.Entry) entryItem;
            if (entry.getValue() == null && !nullValues) {
                continue;
            }
            if (!first) {
                out.write(',');
            }
            first = false;
            newLine();
            writeString(String.valueOf(entry.getKey()));
            out.write(indent.length() > 0 ? ": " : ":");
            write(entry.getValue());
        }
        depth--;
        if (!first) {
            newLine();
        }
        out.write('}');
    }

    private void writeArray(Object[] items) throws IOException {
        out.write('[');
        depth++;
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                out.write(',');
            }
            newLine();
            write(items[i]);
        }
        depth--;
        if (items.length > 0) {
            newLine();
        }
        out.write(']');
    }

    private void newLine() throws IOException {
        if (indent.length() == 0) {
            return;
        }
        out.write('\n');
        for (int i = 0; i < depth; i++) {
            out.write(indent);
        }
    }

    private void writeString(String text) throws IOException {
        out.write('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"':
                    out.write("\\\"");
                    break;
                case '\\':
                    out.write("\\\\");
                    break;
                case '\n':
                    out.write("\\n");
                    break;
                case '\r':
                    out.write("\\r");
                    break;
                case '\t':
                    out.write("\\t");
                    break;
                default:
                    if (c < 0x20 || (escapeHtml && (c == '<' || c == '>' || c == '&' || c == '=' || c == '\''))) {
                        out.write(String.format("\\u%04x", (int) c));
                    } else {
                        out.write(c);
                    }
            }
        }
        out.write('"');
    }
}
