package app.cache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.upload.zone.ZoneInfo;

/**
 * A region-query reply kept for reuse: {"hosts":[zone, …]} with one ZoneInfo per zone in items.
 * It is valid when at least one zone offers a host.
 */
public class CachedResponse {
    public final JSONObject body;
    public final List<ZoneInfo> items = new ArrayList<>();

    public CachedResponse(JSONObject body) {
        this.body = body;
        JSONArray hosts = body == null ? null : body.optJSONArray("hosts");
        if (hosts != null) {
            for (int i = 0; i < hosts.length(); i++) {
                JSONObject zone = hosts.optJSONObject(i);
                if (zone != null) {
                    items.add(ZoneInfo.fromJson(zone));
                }
            }
        }
    }

    public boolean isValid() {
        for (ZoneInfo zone : items) {
            if (zone != null && zone.texts != null && !zone.texts.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
