package app.map;

/** Whether the search service logs its requests. */
public final class SearchDebug {
    public static volatile boolean debug;

    private SearchDebug() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }
}
