package app.settings;

public class ConfigManager {
}
