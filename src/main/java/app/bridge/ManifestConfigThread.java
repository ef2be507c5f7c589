package app.bridge;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.map.MapUtil;

/**
 * Re-applies the search service config saved by the last manifest reply ("cache_control" and
 * "parm_control" in the amap_search preferences) when the service starts.
 */
public class ManifestConfigThread extends Thread {
    public final CallbackHub hub;

    public ManifestConfigThread(CallbackHub hub) {
        super("ManifestConfig");
        this.hub = hub;
    }

    @Override
    public void run() {
        Context context = CallbackHub.appContext;
        if (context == null) {
            return;
        }
        try {
            String cacheControl = (String) MapUtil.getPrefValue(context, "cache_control");
            if (!TextUtils.isEmpty(cacheControl)) {
                CallbackHub.applyConfigAll(new JSONObject(cacheControl));
            }
            String paramControl = (String) MapUtil.getPrefValue(context, "parm_control");
            if (!TextUtils.isEmpty(paramControl)) {
                CallbackHub.applyLimits(new JSONObject(paramControl));
            }
        } catch (JSONException e) {
            app.map.ErrorLog.log("ManifestConfig", "run", e);
        }
    }
}
