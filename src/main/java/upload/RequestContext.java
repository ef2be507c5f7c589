package upload;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.MultiListener;
import app.dao.MultiBinder;
import app.locationmain.RequestTask;
import app.response.Result;
import metrics.CheckRecord;
import retry.RetryPolicy;
import retry.RetryState;
import util.LocationUtil;

/**
 * One request of an upload: the session it belongs to (cancellation), how often it was resent,
 * the check records of its tries and the log lines of their results.
 */
public class RequestContext {
    public MultiBinder binder;
    public int retryCount;
    public RequestState session = new RequestState();
    public final ArrayList<CheckRecord> statistics = new ArrayList<>();
    public final Stats stats = new Stats();

    /** The results of the tries, one line each ("host status error"). */
    public static final class Stats {
        public final ArrayList<String> metrics = new ArrayList<>();
    }

    public static void recordResult(RequestContext context, Result result, Endpoint endpoint, CheckRecord record) {
        if (record != null) {
            record.result = result;
        }
        context.stats.metrics.add(endpoint.host + " " + result.statusCode + (result.error != null ? " " + result.error : ""));
    }

    /** Ends the request: the callback is told the last result and the records of every try. */
    public static void finish(RequestContext context, Endpoint endpoint, Result result, JSONObject body, CheckRecord record, ReportCallback callback) {
        if (callback != null) {
            callback.onReport(result, body, context.statistics);
        }
    }

    /**
     * Sends the request to the endpoint on the calling thread and hands the answer to a
     * RequestTask, which records it and decides on a retry or the end.
     */
    public void sendRequest(RequestInfo info, Endpoint endpoint, boolean isMethodGet, RetryPolicy retryPolicy, RetryState retryState, ReportCallback callback) {
        RequestTask task = new RequestTask(this, endpoint, new MultiListener(0, this), callback, retryPolicy, info, isMethodGet, retryState);
        CheckRecord record = new CheckRecord();
        JSONObject body = null;
        Result result;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("https://" + endpoint.host + info.path).openConnection();
            connection.setRequestMethod(isMethodGet ? "GET" : info.method);
            for (Map.Entry<String, String> header : info.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (!isMethodGet && info.body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(info.body);
                }
            }
            int code = connection.getResponseCode();
            String text = "";
            try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                if (in != null) {
                    text = LocationUtil.readString(in);
                }
            }
            HashMap<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
                }
            }
            try {
                body = new JSONObject(text);
            } catch (JSONException e) {
                body = null;
            }
            String error = code == 200 ? null : body != null ? body.optString("error", text) : text;
            result = new Result(code, error);
            result.headers = headers;
            result.body = body;
        } catch (IOException e) {
            result = Result.create(-1, e.toString());
        }
        task.onResponse(result, record, body);
    }
}
