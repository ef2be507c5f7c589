package request;

/**
 * The headers the shared HttpManager adds to every request; none are set in this app.
 */
public final class RequestHeaders {
}
