package app.config;

import org.json.JSONObject;

import app.support.JsonProvider;

/** The server config as fetched (its JSON), kept in the disk cache under "ServerConfig". */
public class ConfigEntry implements JsonProvider {
    public final JSONObject json;

    public ConfigEntry(JSONObject json) {
        this.json = json;
    }

    @Override
    public JSONObject toJson() {
        return json;
    }
}
