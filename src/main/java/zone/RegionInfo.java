package zone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A region's upload hosts as the region JSON names them: {"ttl":s,"region":id,"up":{"domains":[...],"old":[...]}}. */
public class RegionInfo {
    public String regionId;
    public long ttl;
    public long createTime;
    public List<String> domains = new ArrayList<>();
    public List<String> oldDomains = new ArrayList<>();

    public static RegionInfo fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        RegionInfo info = new RegionInfo();
        info.regionId = json.optString("region", "unknown");
        info.ttl = json.optLong("ttl", 86400);
        info.createTime = System.currentTimeMillis() / 1000;
        JSONObject up = json.getJSONObject("up");
        JSONArray domains = up.optJSONArray("domains");
        if (domains != null) {
            for (int i = 0; i < domains.length(); i++) {
                info.domains.add(domains.getString(i));
            }
        }
        JSONArray old = up.optJSONArray("old");
        if (old != null) {
            for (int i = 0; i < old.length(); i++) {
                info.oldDomains.add(old.getString(i));
            }
        }
        return info;
    }
}
