package app.callback;

import org.json.JSONObject;

import app.result.Result;
import app.upload.metrics.UploadResponse;

/** Told how an upload goes: units of progress, its completion, a failure, and a reset. */
public interface ProgressCallback {
    void onProgress(int progress);

    void onCompleteResult(Result result, UploadResponse response, JSONObject data);

    void onError();

    void reset();
}
