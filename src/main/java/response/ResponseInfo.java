package response;

import java.util.Map;

/** Headers and timing of a response. */
public class ResponseInfo {
    public final Map<String, String> headers;
    public final long durationMillis;

    public ResponseInfo(Map<String, String> headers, long durationMillis) {
        this.headers = headers;
        this.durationMillis = durationMillis;
    }
}
