package app.auth;

import org.json.JSONObject;

import app.result.Result;
import app.upload.metrics.UploadResponse;

/** Told how a request of an upload ended: result, request metrics and reply body. */
public interface AuthResponseCallback {
    void onCompleteResult(Result result, UploadResponse metrics, JSONObject body);
}
