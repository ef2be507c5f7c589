/*
 * Builds small JSON bodies and submits them as StatsRecord entries through LibArchUtil, catching
 * every Throwable so that reporting never throws to callers. sendLog is the shared submit path and
 * reportResLoadFail goes through it. reportQuestState builds and submits its own record, so it
 * skips sendLog's null-context check.
 */
package app.map;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class StatsReporter {
    public static boolean loggingEnabled;
    public static boolean initialized = false;
    /** Whether the offline map's one-time usage record was sent in this process. */
    public static boolean reported;

    static {
        new HashMap();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }

    /**
     * Keys must be Strings, or the cast fails and null is returned; string values are quoted and
     * escaped, other values are appended via toString.
     */
    public static String mapToJson(HashMap map) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("{");
            // Entries follow the HashMap's iteration order, so key order in the output is not
            // fixed. For example, a map of a to "x" and n to 1 gives {"a":"x","n":1} with the keys
            // in either order.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                sb.append("\"" + ((String) entry.getKey()) + "\":");
                sb.append(entry.getValue() instanceof String ? JSONObject.quote((String) entry.getValue()) : entry.getValue());
                sb.append(",");
            }
            // Removes the comma after the last entry before the closing brace.
            sb.deleteCharAt(sb.length() - 1);
            sb.append("}");
            return sb.toString();
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static void sendLog(Context context, String logId, String logContent) {
        // A null context returns before any record is built.
        if (context == null) {
            return;
        }
        try {
            StatsRecord statsRecord = new StatsRecord(context, "3dmap", "11.1.001", logId);
            statsRecord.setBody(logContent);
            LibArchUtil.submit(statsRecord, context);
        } catch (Throwable unused) {
        }
    }

    public static void reportQuestState(Context context, boolean questState) {
        String body;
        try {
            // The body is a one-field object with the boolean as a JSON literal, for example
            // {"Quest":true}.
            body = "{\"Quest\":" + questState + "}";
        } catch (Throwable th) {
            th.printStackTrace();
            body = null;
        }
        try {
            StatsRecord statsRecord = new StatsRecord(context, "3dmap", "11.1.001", "O001");
            statsRecord.setBody(body);
            LibArchUtil.submit(statsRecord, context);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void reportResLoadFail(Context context, String detail) {
        try {
            HashMap hashMap = new HashMap();
            // mapToJson quotes and escapes the detail string before sendLog submits it.
            hashMap.put("amap_3dmap_res_load_fail", detail);
            sendLog(context, "O022", mapToJson(hashMap));
        } catch (Throwable unused) {
        }
    }
}
