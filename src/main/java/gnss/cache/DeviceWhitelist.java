/*
 * Reads three boolean switches from the "forgery" config object at construction and logs them. The
 * field initializers equal the JSON defaults (false, true, false). If reading fails part way, the
 * exception is swallowed and any unread flags keep those defaults.
 */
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

    public DeviceWhitelist() {
        try {
            JSONObject forgery = ConfigHolder.instance.getJson("forgery", new JSONObject());
            boolean xiaomiFlag = forgery.optBoolean("xiaomi", false);
            this.isXiaomi = xiaomiFlag;
            int xiaomi = xiaomiFlag ? 1 : 0;
            boolean vivoFlag = forgery.optBoolean("vivo", true);
            this.isVivo = vivoFlag;
            int vivo = vivoFlag ? 1 : 0;
            boolean commonFlag = forgery.optBoolean("common", false);
            this.isCommon = commonFlag;
            int common = commonFlag ? 1 : 0;
            CommonUtils.logInfo("gpsloc", "eanble:," + xiaomi + "," + vivo + "," + common);
        } catch (Exception unused) {
        }
    }
}
