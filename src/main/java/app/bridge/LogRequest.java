package app.bridge;

import java.util.Map;

/**
 * A finished direct request to the log service: isSuccessful() tells success (2xx); headers holds
 * the reply headers.
 */
public class LogRequest {
    public int statusCode;
    public Map<String, String> headers;

    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }
}
