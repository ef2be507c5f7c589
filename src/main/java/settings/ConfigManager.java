package settings;

/**
 * Holds the part of the SDK that reacts to motion-scene changes (manager): told the new scene mode
 * on each change event.
 */
public class ConfigManager {
    public SceneTarget manager;

    public interface SceneTarget {
        void applyScene(int mode);
    }
}
