package app.connection;

/** Where to connect: host, port and whether to use TLS. */
public class ConnectionConfig {
    public final String host;
    public final int port;
    public final boolean secure;

    public ConnectionConfig(String host, int port, boolean secure) {
        this.host = host;
        this.port = port;
        this.secure = secure;
    }
}
