package json;

import org.json.JSONObject;

/**
 * JSON helpers.
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    /** Whether the object has a non-null value under the key. */
    public static boolean hasValue(String key, JSONObject json) {
        return json != null && json.has(key) && !json.isNull(key);
    }
}
