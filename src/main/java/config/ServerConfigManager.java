package config;

/**
 * Keeper of the upload server configuration refresh; its class lock guards scheduling the refresh.
 */
public final class ServerConfigManager {
    public static final ServerConfigManager INSTANCE = new ServerConfigManager();

    private ServerConfigManager() {
    }
}
