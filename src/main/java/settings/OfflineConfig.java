package settings;

public class OfflineConfig {
}
