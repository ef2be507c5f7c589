package app.locator;

/**
 * The locator configuration in force: current is null until a configuration is applied, and
 * LocatorSettings readers then fall back to their defaults.
 */
public final class LocatorConfigStore {
    public static volatile LocatorConfigStore current;

    public boolean enabled = true;
    public float maxDistance = 1000.0f;
    public long intervalMillis = 0L;
    public boolean debugEnabled;
    public boolean strictMode;
    public int maxRetries = 10;
    public int cacheSize = 100;
    public boolean logEnabled;
    public int batchSize = 5;
    public int minSatellites = 6;
}
