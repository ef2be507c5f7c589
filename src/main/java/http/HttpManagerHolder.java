package http;

/**
 * Holds the one HttpManager of the process.
 */
public final class HttpManagerHolder {
    public static final HttpManager instance = new HttpManager();

    private HttpManagerHolder() {
    }
}
