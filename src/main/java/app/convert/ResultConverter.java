package app.convert;

import java.util.HashMap;
import java.util.Map;

import app.callback.CallbackResult;

/** Turns a callback result into the plain map handed back to script callers. */
public final class ResultConverter {
    public static final ResultConverter instance = new ResultConverter();

    /** {"code":…, "message":…} plus the extras; extra (if a map) is merged in last. */
    public Map<String, Object> convert(CallbackResult result, Object extra) {
        Map<String, Object> map = new HashMap<>();
        if (result != null) {
            map.put("code", result.code);
            map.put("message", result.message);
            if (result.extras != null) {
                map.putAll(result.extras);
            }
        }
        if (extra instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) extra).entrySet()) {
                map.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return map;
    }
}
