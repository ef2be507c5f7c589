package app.result;

/**
 * The outcome of one upload request: the HTTP status or a negative local error code, and the
 * message that goes with it.
 *
 * Local codes: -2 cancelled, -4 invalid argument, -5 no or invalid token, -6 empty file,
 * -7 unreadable file; other negative codes are network failures.
 */
public final class Result {
    public final int code;
    public final String message;

    public Result(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static Result create(int code, String message) {
        return new Result(code, message);
    }

    public boolean isSuccess() {
        return code == 200;
    }

    /**
     * true when sending the same request again cannot succeed: it was cancelled, its arguments,
     * token or file are invalid, or the server refused it (4xx).
     */
    public boolean isBlocked() {
        return code == -2 || (code <= -4 && code >= -7) || (code >= 400 && code < 500);
    }

    @Override
    public String toString() {
        return "Result{code=" + code + ", message=" + message + "}";
    }
}
