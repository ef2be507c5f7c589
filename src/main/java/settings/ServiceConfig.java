/*
 * Holds one service's JSON settings with a time-to-live and a start time. It can be built from a
 * JSON object with the keys service, ttl, conf and startTime.
 */
package settings;

import android.text.TextUtils;

import org.json.JSONObject;

public final class ServiceConfig {
    public JSONObject config;
    public final String serviceName;
    /**
     * A ttl of 0 or less means getConfig never treats the entry as expired.
     */
    public long ttl = 0;
    public long startTime = 0;

    public final int mode;

    public ServiceConfig(String serviceName, int mode) {
        this.serviceName = serviceName;
        this.mode = mode;
    }

    /**
     * Returns null for a null object or an empty service name. Missing ttl and startTime read as
     * 0, a missing conf leaves config null, and every parsed entry gets mode 1.
     */
    public static ServiceConfig parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        String service = json.optString("service");
        long ttl = json.optLong("ttl");
        JSONObject conf = json.optJSONObject("conf");
        long startTime = json.optLong("startTime");
        if (TextUtils.isEmpty(service)) {
            return null;
        }
        ServiceConfig serviceConfig = new ServiceConfig(service, 1);
        serviceConfig.ttl = ttl;
        serviceConfig.config = conf;
        serviceConfig.startTime = startTime;
        return serviceConfig;
    }
}
