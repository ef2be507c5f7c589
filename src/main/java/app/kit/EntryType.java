package app.kit;

/** How a schema entry is stored. */
public enum EntryType {
    FIELD,
    ARRAY_ENTRY,
    MAP_ENTRY
}
