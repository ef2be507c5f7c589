package app.feature;

/**
 * Switches of the GNSS engine's optional parts (all off until configured): the area restriction
 * and how it treats fixes inside a restricted area (fenceMode 1 or 2 restrict, others pass), where
 * area files are fetched from and after how many ms a restriction lapses; the SDK and software
 * algorithms and the config command sent to the SDK algorithm.
 */
public final class FeatureFlags {
    public static volatile boolean restrictEnabled;
    public static volatile int fenceMode;
    public static volatile String fenceUrlPrefix = "";
    public static volatile long fenceTimeout;
    public static volatile boolean algoEnabled;
    public static volatile boolean softAlgoEnabled;
    public static volatile boolean configCommandEnabled;

    private FeatureFlags() {
    }
}
