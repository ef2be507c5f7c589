package gnss.cache;

import app.util2.CommonUtils;

import com.amap.location.support.bean.location.AmapLocation;

import config.ConfigHolder;

import org.json.JSONObject;

public final class DeviceWhitelist {
    public final LruCache cache = new LruCache(0);
    public AmapLocation lastLocation;
    public boolean isXiaomi = false;
    public boolean isVivo = true;
    public boolean isCommon = false;

    /**
     * When a key is absent, xiaomi and common default to false and vivo to true. If reading fails,
     * fields not yet assigned keep these same initial values.
     */
    public DeviceWhitelist() {
        try {
            JSONObject forgery = ConfigHolder.instance.getJson("forgery", new JSONObject());
            boolean optBoolean = forgery.optBoolean("xiaomi", false);
            this.isXiaomi = optBoolean;
            int xiaomi = optBoolean ? 1 : 0;
            boolean optBoolean2 = forgery.optBoolean("vivo", true);
            this.isVivo = optBoolean2;
            int vivo = optBoolean2 ? 1 : 0;
            boolean optBoolean3 = forgery.optBoolean("common", false);
            this.isCommon = optBoolean3;
            int common = optBoolean3 ? 1 : 0;
            CommonUtils.logInfo("gpsloc", "eanble:," + xiaomi + "," + vivo + "," + common);
        } catch (Exception unused) {
        }
    }
}
