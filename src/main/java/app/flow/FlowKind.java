package app.flow;

/** What a flow node describes. */
public enum FlowKind {
    VALUE,
    OBJECT_ENTRY,
    ARRAY_ENTRY
}
