package server;

public class ConfigManager {
    public Object caches;
    public static ConfigManager instance;
}
