package app.settings;

/**
 * Switches of the location SDK's scene features: sceneConfig lets the motion scene settle the
 * indoor/outdoor result, switches lets the scene report it per city.
 */
public final class ConfigManager {
    public static final ConfigManager instance = new ConfigManager();

    public final Switch sceneConfig = new Switch();
    public final Switch switches = new Switch();

    public static ConfigManager getInstance() {
        return instance;
    }

    /** Locating stopped: both scene features are off until configured again. */
    public void stop() {
        sceneConfig.enabled = false;
        switches.enabled = false;
    }

    /** One on/off switch. */
    public static final class Switch {
        public volatile boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
