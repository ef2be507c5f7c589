package app.map;

/**
 * A map data source built from its configuration.
 */
public final class MapSource {
    public final SourceConfig config;

    public MapSource(SourceConfig config) {
        this.config = config;
    }
}
