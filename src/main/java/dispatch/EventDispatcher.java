package dispatch;

import org.json.JSONObject;

import app.bridge.MultiTypeHolder;
import flags.UserFlags;
import http.ResponseInfo;
import metrics.RegionMetrics;
import server.ConfigManager;
import server.UserConfigEntry;
import upload.RegionCompleteHandler;

/**
 * Hands the answer of an upload-service request to its receiver (kind 26: the per-account
 * configuration, received by target).
 */
public class EventDispatcher implements RegionCompleteHandler {
    public final int kind;
    public final Object target;

    public EventDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 26: a successful answer is kept in the account-configuration cache of the manager the
     * target holds, and its set values are put in force; any other answer changes nothing.
     */
    @Override
    public void complete(ResponseInfo responseInfo, RegionMetrics metrics, JSONObject response) {
        if (kind != 26 || responseInfo == null || !responseInfo.isSuccess() || response == null) {
            return;
        }
        ConfigManager manager = (ConfigManager) ((MultiTypeHolder) target).wrapped;
        UserConfigEntry entry = new UserConfigEntry(response);
        manager.caches.userCache.put("ServerUserConfig", entry, false);
        if (entry.offlineMode != null) {
            UserFlags.settings.offlineMode = entry.offlineMode;
        }
        if (entry.autoUpdate != null) {
            UserFlags.settings.autoUpdate = entry.autoUpdate;
        }
    }
}
