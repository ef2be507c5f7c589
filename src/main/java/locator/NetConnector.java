package locator;

/**
 * The connection side of the fetcher: the request being sent, the listener of its answer and the
 * connection open for it (a net.NetConnection). Callers lock on the connector itself.
 */
public class NetConnector {
    public Object listener;
    public Object request;
    public Object activeConnection;
}
