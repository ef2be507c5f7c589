package app.config;

import java.util.HashMap;

/** Collects config values by key before they are frozen into a config. */
public class ConfigBuilder {
    public final HashMap<String, Object> values = new HashMap<>();

    public ConfigBuilder put(String key, Object value) {
        values.put(key, value);
        return this;
    }
}
