package server;

import app.support.DiskCache;

/**
 * The upload client's service configurations: the disk caches of the server and per-account
 * configurations (caches), and the server configuration in force (current).
 */
public class ConfigManager {
    public static final ConfigManager instance = new ConfigManager();

    public static class Caches {
        public final DiskCache<ServerConfigEntry> serverCache = new DiskCache<>("ServerConfig", ServerConfigEntry.class, 1);
        public final DiskCache<UserConfigEntry> userCache = new DiskCache<>("ServerUserConfig", UserConfigEntry.class, 1);
    }

    public final Caches caches = new Caches();
    public volatile ServerConfigEntry current;

    public void apply(ServerConfigEntry entry) {
        current = entry;
    }
}
