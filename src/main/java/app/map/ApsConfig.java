package app.map;

/** The API key and client description the binding app passed to the location service. */
public final class ApsConfig {
    public static volatile String apiKey;
    public static volatile String clientInfo;

    private ApsConfig() {
    }
}
