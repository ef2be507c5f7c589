package app.flow;

/** Where a flow item came from. */
public enum SourceType {
    LOCAL,
    REMOTE
}
