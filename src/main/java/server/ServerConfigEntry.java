package server;

import org.json.JSONObject;

import persist.CacheEntry;

/**
 * The upload service's configuration as last fetched ("server_config"): the answer's JSON with its
 * fetch time and validity.
 */
public class ServerConfigEntry extends CacheEntry {
    public JSONObject config;

    public ServerConfigEntry(JSONObject json) {
        super(json);
        this.config = json == null ? new JSONObject() : json.optJSONObject("config");
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("config", config);
        } catch (Exception ignored) {
        }
        return json;
    }
}
