package app.upload.zone;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** One upload region: its id and the upload host names it offers (texts). */
public class ZoneInfo {
    public final String regionId;
    public final List<String> texts;

    public ZoneInfo(String regionId, List<String> texts) {
        this.regionId = regionId;
        this.texts = texts;
    }

    /** {"region":"z0","up":{"domains":["up.example",…]}}; a missing region is "unknown". */
    public static ZoneInfo fromJson(JSONObject json) {
        String region = json.optString("region", "unknown");
        List<String> hosts = new ArrayList<>();
        JSONObject up = json.optJSONObject("up");
        JSONArray domains = up == null ? null : up.optJSONArray("domains");
        if (domains != null) {
            for (int i = 0; i < domains.length(); i++) {
                String host = domains.optString(i, null);
                if (host != null && !host.isEmpty()) {
                    hosts.add(host);
                }
            }
        }
        return new ZoneInfo(region.isEmpty() ? "unknown" : region, hosts);
    }
}
