package app.upload;

import org.json.JSONObject;

import app.result.Result;
import app.upload.metrics.UploadCallback;

/** Told how the upload of one key ended, with its metrics and the server's reply body. */
public interface UploadResultListener {
    void onPartUploaded(Result result, String key, UploadCallback metrics, JSONObject body);
}
