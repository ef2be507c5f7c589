package app.net;

/** Status of an answered request: HTTP status (negative: failed before an answer) and its message. */
public class RequestStatus {
    public int statusCode;
    public String message;

    public boolean isSuccess() {
        return statusCode == 200;
    }
}
