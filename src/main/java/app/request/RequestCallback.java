package app.request;

import org.json.JSONObject;

import app.response.Result;
import app.transfer.UploadResponse;

/**
 * Told the outcome of an upload request: its result, the upload's response record and the JSON
 * the server answered.
 */
public interface RequestCallback {
    void handleResult(Result result, UploadResponse response, JSONObject json);
}
