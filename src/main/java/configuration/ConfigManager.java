package configuration;

public class ConfigManager {
}
