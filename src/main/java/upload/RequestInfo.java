package upload;

import java.util.HashMap;

/** What one request sends: method, path on the endpoint's host, headers and body. */
public class RequestInfo {
    public String method = "GET";
    public String path = "/";
    public final HashMap<String, String> headers = new HashMap<>();
    public byte[] body;
}
