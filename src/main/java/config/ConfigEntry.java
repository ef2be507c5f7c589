package config;

/** A start or stop trigger of remote logging: its type and settings. */
public class ConfigEntry {
    public String type;
    public final com.alibaba.fastjson.JSONObject settings;

    public ConfigEntry(com.alibaba.fastjson.JSONObject settings) {
        this.settings = settings;
    }
}
