package app.map;

public class ManifestConfig {
    public boolean enabled;
}
