package app.sync.store;

import android.content.Context;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import settings.ServiceConfig;

/** The remote-config server: where it is, the request body it takes and how its reply reads. */
public class ConfigClient {
    public static final Logger logger = new Logger("ConfigClient");

    public final String baseUrl;
    public final String apiPath;
    public final String appKey;

    public ConfigClient(String baseUrl, String apiPath, String appKey) {
        this.baseUrl = baseUrl;
        this.apiPath = apiPath;
        this.appKey = appKey;
    }

    /** {"appKey":…, "packageName":…, "services":[…]}; an empty services list asks for all. */
    public String buildRequest(Context context, Set<String> keys) {
        JSONObject body = new JSONObject();
        try {
            body.put("appKey", appKey == null ? "" : appKey);
            body.put("packageName", context.getPackageName());
            body.put("services", keys == null ? new JSONArray() : new JSONArray(keys));
        } catch (JSONException e) {
            logger.error("build request failed", e);
        }
        return body.toString();
    }

    /**
     * The reply is {"data":[{"service":…, "conf":{…}, "ttl":…, "startTime":…}, …]} or the bare
     * array; entries without a service name are left out. Null when the text is not such JSON.
     */
    public static HashMap<String, Object> parse(String body) {
        try {
            String text = body == null ? "" : body.trim();
            JSONArray items = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).optJSONArray("data");
            if (items == null) {
                return null;
            }
            HashMap<String, Object> result = new HashMap<>();
            for (int i = 0; i < items.length(); i++) {
                ServiceConfig config = ServiceConfig.parse(items.optJSONObject(i));
                if (config != null) {
                    result.put(config.serviceName, config);
                }
            }
            return result;
        } catch (JSONException e) {
            logger.error("parse failed", e);
            return null;
        }
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Log lines under one tag. */
    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void warn(String message) {
            Log.w(tag, message);
        }

        public void error(String message, Throwable error) {
            Log.e(tag, message, error);
        }
    }
}
