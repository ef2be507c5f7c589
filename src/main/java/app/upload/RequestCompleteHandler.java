package app.upload;

import org.json.JSONObject;

import app.upload.metrics.UploadResponse;
import app.result.Result;

/**
 * Told when one upload request completes: the request's result, the server's upload response
 * and the response body.
 */
public interface RequestCompleteHandler {
    void complete(Result result, UploadResponse uploadResponse, JSONObject body);
}
