package server;

import org.json.JSONObject;

import persist.CacheEntry;

/**
 * The upload service's per-account configuration as last fetched ("server_user_config"): whether
 * uploads go offline-first and whether the client updates itself (null: not set), with fetch time
 * and validity.
 */
public class UserConfigEntry extends CacheEntry {
    public Boolean offlineMode;
    public Boolean autoUpdate;

    public UserConfigEntry(JSONObject json) {
        super(json);
        if (json != null) {
            offlineMode = json.has("offlineMode") ? json.optBoolean("offlineMode") : null;
            autoUpdate = json.has("autoUpdate") ? json.optBoolean("autoUpdate") : null;
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            if (offlineMode != null) {
                json.put("offlineMode", offlineMode);
            }
            if (autoUpdate != null) {
                json.put("autoUpdate", autoUpdate);
            }
        } catch (Exception ignored) {
        }
        return json;
    }
}
