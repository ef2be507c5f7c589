package retry;

import org.json.JSONObject;

import app.response.Result;

/** Decides from an answer and its body whether the request should be sent again. */
public interface RetryPolicy {
    boolean shouldRetry(Result result, JSONObject body);
}
