package app.sync.store;

import android.content.Context;

import java.io.File;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import settings.ServiceConfig;

/** Where the fetched configs are kept: a file under the app's files dir, encrypted with encryptKey. */
public class ConfigStore {
    public final String dirName;
    public Object fileName;
    public Object encryptKey;

    public ConfigStore(String dirName, String fileName, String encryptKey) {
        this.dirName = dirName;
        this.fileName = fileName;
        this.encryptKey = encryptKey;
    }

    public File dirFor(Context context) {
        return new File(context.getFilesDir(), dirName);
    }

    /** The configs as the JSON array settings.ServiceConfig.parse reads back. */
    public static String serialize(Map<String, Object> configs) {
        JSONArray array = new JSONArray();
        for (Object value : configs.values()) {
            if (!(value instanceof ServiceConfig)) {
                continue;
            }
            ServiceConfig config = (ServiceConfig) value;
            JSONObject item = new JSONObject();
            try {
                item.put("service", config.serviceName);
                item.put("ttl", config.ttl);
                item.put("startTime", config.startTime);
                if (config.config != null) {
                    item.put("conf", config.config);
                }
            } catch (JSONException ignored) {
            }
            array.put(item);
        }
        return array.toString();
    }
}
