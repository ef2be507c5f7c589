package app.connection;

/** Told when a connection opens, closes or fails. */
public interface ConnectionListener {
    void onConnected(ConnectionConfig config);

    void onDisconnected();

    void onError(Exception error);
}
