/*
 * Holds one log line with its event id and time, built from a JSON object such as the ones
 * DiskLogStore writes.
 */
package app.cache;

import android.text.TextUtils;

import org.json.JSONObject;

public final class LogEntry {
    public String eventId;
    public String rawLog;
    public long timestamp;

    public static LogEntry fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        String eventId = json.optString("eventId");
        String rawLog = json.optString("rawLog");
        long timestamp = json.optLong("timestamp");
        // optString gives "" and optLong 0 for absent keys, so any missing field yields null.
        if (TextUtils.isEmpty(eventId) || TextUtils.isEmpty(rawLog) || timestamp == 0) {
            return null;
        }
        LogEntry logEntry = new LogEntry();
        logEntry.eventId = eventId;
        logEntry.rawLog = rawLog;
        logEntry.timestamp = timestamp;
        return logEntry;
    }
}
