package server;

/**
 * Receives a freshly fetched server configuration: it is kept in the cache and put in force.
 */
public class ServerConfigHandler {
    public final ConfigManager manager;

    public ServerConfigHandler(ConfigManager manager) {
        this.manager = manager;
    }

    public void onConfig(ServerConfigEntry entry) {
        if (entry == null) {
            return;
        }
        manager.caches.serverCache.entries.put("ServerConfig", entry);
        manager.apply(entry);
    }
}
