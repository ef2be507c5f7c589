package app.config;

import app.support.DiskCache;

/** Fetches the server config; owner.store is where the last one is cached. */
public class ConfigFetcher {
    public final Owner owner;
    public volatile ConfigEntry current;

    public ConfigFetcher(Owner owner) {
        this.owner = owner;
    }

    public void apply(ConfigEntry entry) {
        current = entry;
    }

    /** Holds the cache the fetcher writes to. */
    public static class Owner {
        public DiskCache store;
    }
}
