package settings;

public class ConfigManager {
    public Object manager;
}
