package app.settings;

/**
 * Settings of the network locator, read on every use so that a new cloud configuration takes
 * effect at once.
 */
public interface LocatorSettings {
    boolean isEnabled();

    float getMaxDistance();

    long getIntervalMillis();

    boolean isDebugEnabled();

    boolean isStrictMode();

    int getMaxRetries();

    int getCacheSize();

    boolean isLogEnabled();

    int getBatchSize();

    int getMinSatellites();
}
