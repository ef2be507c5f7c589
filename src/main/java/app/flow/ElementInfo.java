package app.flow;

/** One described entry: its name, its type, its kind and the source it came from (may be null). */
public final class ElementInfo {
    public final String name;
    public final Object type;
    public final EntryKind kind;
    public final Object source;

    public ElementInfo(String name, Object type, EntryKind kind, Object source) {
        this.name = name;
        this.type = type;
        this.kind = kind;
        this.source = source;
    }
}
