package httpclient;

/**
 * The one HttpConfig of the process.
 */
public final class HttpClientHolder {
    public static final HttpConfig instance = new HttpConfig();

    private HttpClientHolder() {
    }
}
