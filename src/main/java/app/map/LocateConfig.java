package app.map;

/**
 * The location configuration the client hands its service while it has listeners (one per
 * process); the service runs without one otherwise.
 */
public final class LocateConfig {
    private static final LocateConfig instance = new LocateConfig();

    private LocateConfig() {
    }

    public static LocateConfig getInstance() {
        return instance;
    }
}
