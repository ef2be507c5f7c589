package app.loader;

import java.util.LinkedHashMap;
import java.util.Map;

import app.result.Result;

/** One quality report: values by key, in the order put (put takes the value first). */
public class ReportBuilder {
    public final int kind;
    public final Map<String, Object> values = new LinkedHashMap<>();

    public ReportBuilder(int kind) {
        this.kind = kind;
    }

    public void put(Object value, String key) {
        if (key != null && value != null) {
            values.put(key, value);
        }
    }

    /**
     * The error kind of a failed response, by its code: null when there is none or it succeeded;
     * -1001 timeout, -1003 unknown host, -1004 cannot connect, -1005 connection lost, -1200 TLS,
     * -2 cancelled, other negative codes local errors, anything else a response error.
     */
    public static String errorTypeOf(Result response) {
        if (response == null) {
            return "unknown_error";
        }
        int code = response.code;
        if (code > 199 && code < 300) {
            return null;
        }
        switch (code) {
            case -1001:
                return "timeout";
            case -1003:
                return "unknown_host";
            case -1004:
                return "cannot_connect_to_host";
            case -1005:
                return "transmission_error";
            case -1200:
                return "ssl_error";
            case -2:
                return "user_canceled";
            default:
                return code < 0 ? "local_io_error" : "response_error";
        }
    }

    public String toJson() {
        return new org.json.JSONObject(values).toString();
    }
}
