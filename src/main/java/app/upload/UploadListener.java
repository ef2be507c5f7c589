package app.upload;

import org.json.JSONObject;

import app.result.Result;
import app.transfer.UploadResponse;

/** Told when one upload request has finished: its result, request metrics and JSON answer. */
public interface UploadListener {
    void onUploadComplete(Result result, UploadResponse response, JSONObject json);
}
