package app.cache;

import android.text.TextUtils;

import org.json.JSONObject;

public final class LogEntry {
    public String eventId;
    public String rawLog;
    public long timestamp;

    /**
     * Returns null for a null object, an empty eventId or rawLog, or a timestamp that is 0.
     * optLong also yields 0 when the key is absent.
     */
    public static LogEntry fromJson(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        String optString = jSONObject.optString("eventId");
        String optString2 = jSONObject.optString("rawLog");
        long optLong = jSONObject.optLong("timestamp");
        if (TextUtils.isEmpty(optString) || TextUtils.isEmpty(optString2) || optLong == 0) {
            return null;
        }
        LogEntry logEntry = new LogEntry();
        logEntry.eventId = optString;
        logEntry.rawLog = optString2;
        logEntry.timestamp = optLong;
        return logEntry;
    }
}
