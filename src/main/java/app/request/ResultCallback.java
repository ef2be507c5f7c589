package app.request;

import org.json.JSONObject;

import app.net.RequestStatus;
import app.transfer.UploadResponse;

/** Told the outcome of an upload request: its status, request metrics and the JSON answered. */
public interface ResultCallback {
    void onResult(RequestStatus result, UploadResponse uploadResponse, JSONObject jsonObject);
}
