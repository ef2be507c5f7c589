package app.map;

/** Device description the binding app passed to the location service. */
public final class ApsEnv {
    public static volatile String deviceInfo;

    private ApsEnv() {
    }
}
