package upload;

import java.util.HashMap;

/** One HTTP request of the upload client, with its timeouts in seconds. */
public class HttpRequest {
    public String host;
    public String url;
    public final String method;
    public final HashMap headers;
    public final byte[] body;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;

    public HttpRequest(String url, String method, HashMap headers, byte[] body, int connectTimeout, int readTimeout, int writeTimeout) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }
}
