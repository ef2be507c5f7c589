package settings;

import android.text.TextUtils;

import org.json.JSONObject;

public final class ServiceConfig {
    public JSONObject config;
    public final String serviceName;
    public long ttl = 0;
    public long startTime = 0;

    public final int mode;

    public ServiceConfig(String serviceName, int mode) {
        this.serviceName = serviceName;
        this.mode = mode;
    }

    /**
     * Returns null for a null item, or when service is empty or missing. A missing ttl or
     * startTime becomes 0, and conf may be null. Parsed entries always get mode 1.
     */
    public static ServiceConfig parse(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        String optString = jSONObject.optString("service");
        long optLong = jSONObject.optLong("ttl");
        JSONObject optJSONObject = jSONObject.optJSONObject("conf");
        long optLong2 = jSONObject.optLong("startTime");
        if (TextUtils.isEmpty(optString)) {
            return null;
        }
        ServiceConfig serviceConfig = new ServiceConfig(optString, 1);
        serviceConfig.ttl = optLong;
        serviceConfig.config = optJSONObject;
        serviceConfig.startTime = optLong2;
        return serviceConfig;
    }
}
