package app.bridge;

import org.json.JSONObject;

/** Told when a log-service request completes; exception is null on success. */
public interface LogRequestCallback {
    void onRequestComplete(LogRequest request, LogServiceException exception, JSONObject response);
}
