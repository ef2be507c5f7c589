package app.flow;

/** What an entry of a described type stands for. */
public enum EntryKind {
    ARRAY_ENTRY
}
