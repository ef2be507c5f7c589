package app.response;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The answer to one upload request: HTTP status (or a negative client-side code), the error text,
 * the response headers and the JSON body.
 */
public class Result {
    public final int statusCode;
    public final String error;
    public HashMap headers;
    public JSONObject body;

    public Result(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public static Result create(int statusCode, String error) {
        return new Result(statusCode, error);
    }

    /** A 200 answer without an error. */
    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
