package request;

import java.util.LinkedHashMap;
import java.util.Map;

/** What to send: method, URL, headers and body. */
public class RequestSpec {
    public final String method;
    public final String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public byte[] body;

    public RequestSpec(String method, String url) {
        this.method = method;
        this.url = url;
    }
}
