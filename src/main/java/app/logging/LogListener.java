package app.logging;

/** Asked to drop what the log cache holds. */
public interface LogListener {
    void clearCache();
}
