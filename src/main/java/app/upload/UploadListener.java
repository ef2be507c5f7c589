package app.upload;

import org.json.JSONObject;

import app.result.Result;
import app.transfer.UploadResponse;
import upload.RegionCompleteHandler;

/**
 * Told when an upload request has finished (DeviceVerifier is handed to OfflineMapBinding as its
 * completion handler): its result, request metrics and JSON answer.
 */
public interface UploadListener extends RegionCompleteHandler {
    void onUploadComplete(Result result, UploadResponse response, JSONObject json);
}
