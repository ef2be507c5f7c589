package app.response;

import org.json.JSONObject;

import app.result.Result;

/** Decides from a reply whether the request should be tried again. */
public interface ResponseHandler {
    boolean shouldRetry(Result response, JSONObject body);
}
