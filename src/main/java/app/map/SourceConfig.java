package app.map;

/**
 * Configuration of a map data source: the source's address or style text.
 */
public final class SourceConfig {
    public final String value;

    public SourceConfig(String value) {
        this.value = value;
    }
}
