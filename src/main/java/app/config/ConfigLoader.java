package app.config;

/** The server-config request in flight, if any (guarded by this class). */
public final class ConfigLoader {
    public static Object pending;

    private ConfigLoader() {
    }
}
