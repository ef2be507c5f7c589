package http;

import app.net.RequestStatus;

/** Outcome of one upload request: HTTP status (negative: failed before a response) and version. */
public class ResponseInfo extends RequestStatus {
    public String httpVersion;
    /** The reply body when it was JSON. */
    public org.json.JSONObject body;

    public ResponseInfo(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public static ResponseInfo errorInfo(int statusCode, String message) {
        return new ResponseInfo(statusCode, message);
    }

    public boolean isServerError() {
        return (statusCode >= 500 && statusCode < 600 && statusCode != 579) || statusCode == 996;
    }

    /** A status no upload server answers with: an unknown error or a reply that is not the server's. */
    public boolean isUnexpected() {
        return statusCode == -1 || (statusCode > 0 && statusCode < 100) || (statusCode >= 300 && statusCode < 400);
    }
}
