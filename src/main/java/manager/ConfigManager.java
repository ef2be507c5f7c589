package manager;

public class ConfigManager {
}
