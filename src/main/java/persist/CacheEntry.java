package persist;

import org.json.JSONObject;

import app.support.JsonProvider;

/**
 * A configuration the upload client caches on disk: when it was fetched (timestamp, seconds) and
 * how long it stays valid (ttl, seconds).
 */
public abstract class CacheEntry implements JsonProvider {
    public long timestamp;
    public long ttl;

    protected CacheEntry() {
    }

    protected CacheEntry(JSONObject json) {
        if (json != null) {
            timestamp = json.optLong("timestamp", 0L);
            ttl = json.optLong("ttl", 0L);
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("timestamp", timestamp);
            json.put("ttl", ttl);
        } catch (Exception ignored) {
        }
        return json;
    }
}
