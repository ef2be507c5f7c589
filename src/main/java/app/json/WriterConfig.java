package app.json;

public class WriterConfig {
    public Object escapeHtml;
    public Object indent;
    public Object nullValues;
    public Object serializeMode;
}
