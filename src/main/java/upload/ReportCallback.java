package upload;

import org.json.JSONObject;

import app.response.Result;

/** Told once a request has ended (after any retry): the final result and body, and the records of every try. */
public interface ReportCallback {
    void onReport(Result result, JSONObject body, java.util.List<metrics.CheckRecord> records);
}
