package app.map;

/** Whether the search service logs its requests. */
public final class a6_2 {
    public static volatile boolean debug;

    private a6_2() {
    }

    public static void j(boolean enabled) {
        debug = enabled;
    }
}
