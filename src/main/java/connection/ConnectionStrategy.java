package connection;

/**
 * One way to reach a server: protocol, host and port.
 */
public class ConnectionStrategy {
    public String protocol;
    public String host;
    public int port;
}
