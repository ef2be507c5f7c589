package app.query;

/**
 * The servers an upload zone is queried from, in the order they are tried; host is set from the
 * upload configuration (null: the server is skipped).
 */
public enum QueryServers {
    PRIMARY,
    SECONDARY,
    FALLBACK;

    public volatile String host;
}
