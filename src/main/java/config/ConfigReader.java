package config;

import org.json.JSONObject;

/**
 * Read access to the cloud configuration: typed values by key, each with the value to use when
 * the key is absent or of another type.
 */
public interface ConfigReader {
    boolean getBoolean(String key, boolean defaultValue);

    int getInt(int defaultValue, String key);

    long getLong(long defaultValue, String key);

    String getString(String key, String defaultValue);

    JSONObject getJson(String key, JSONObject defaultValue);
}
