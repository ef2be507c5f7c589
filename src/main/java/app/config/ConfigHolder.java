package app.config;

/** Target of a server-config request: the fetcher its answer is applied to. */
public final class ConfigHolder {
    public final Object fetcher;

    public ConfigHolder(Object fetcher) {
        this.fetcher = fetcher;
    }
}
