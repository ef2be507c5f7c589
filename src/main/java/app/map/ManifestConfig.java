package app.map;

/** The map SDK's manifest switch: whether its error log is kept. */
public class ManifestConfig {
    public boolean enabled;

    public ManifestConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
