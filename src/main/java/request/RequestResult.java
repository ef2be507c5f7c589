package request;

/** Outcome of a request: HTTP status and whether it counts as success (2xx). */
public class RequestResult {
    public final int statusCode;
    public final String message;

    public RequestResult(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public boolean isSuccess() {
        return statusCode >= 200 && statusCode < 300;
    }
}
