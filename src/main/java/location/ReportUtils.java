package location;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The location client's statistics reports, queued in pendingReports (one JSON object each: the
 * event code, when, and its values) until they are sent.
 */
public final class ReportUtils {
    public static final ArrayList pendingReports = new ArrayList();

    private ReportUtils() {
    }

    private static void queue(JSONObject report) {
        synchronized (pendingReports) {
            pendingReports.add(report);
        }
    }

    private static JSONObject report(String code) {
        JSONObject report = new JSONObject();
        try {
            report.put("code", code);
            report.put("time", System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        return report;
    }

    public static void reportEvent(int code, String extra) {
        JSONObject report = report(String.valueOf(code));
        try {
            report.put("extra", extra == null ? "" : extra);
        } catch (Exception ignored) {
        }
        queue(report);
    }

    /** A fix time corrected to the system time. */
    public static void reportTimeCorrection(long fixTime, long systemTime) {
        JSONObject report = report("timecorrect");
        try {
            report.put("fix", fixTime);
            report.put("system", systemTime);
        } catch (Exception ignored) {
        }
        queue(report);
    }

    /** How long the first fix took (ms), and whether it was in the reported region. */
    public static void reportUseTime(long elapsed, Context context, String code, boolean inRegion) {
        JSONObject report = report(code);
        try {
            report.put("elapsed", elapsed);
            report.put("region", inRegion);
        } catch (Exception ignored) {
        }
        queue(report);
    }

    /** A request the server refused for its key. */
    public static void reportAuthFailure(String sid, String infoCode, String info) {
        JSONObject report = report("authfail");
        try {
            report.put("sid", sid);
            report.put("infocode", infoCode);
            report.put("info", info);
        } catch (Exception ignored) {
        }
        queue(report);
    }
}
