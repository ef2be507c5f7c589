package app.callback;

import java.util.Map;

/** What a verification step called back with: a code, a message and extra values. */
public class CallbackResult {
    public final int code;
    public final String message;
    public final Map<String, Object> extras;

    public CallbackResult(int code, String message, Map<String, Object> extras) {
        this.code = code;
        this.message = message;
        this.extras = extras;
    }
}
