package app.network;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

import app.connection.ConnectionConfig;
import app.connection.ConnectionListener;

/** One socket connection, opened on connect and closed on disconnect; listener hears both. */
public class Network {
    public Object listener;
    private Socket socket;

    public synchronized void connect(ConnectionConfig config) {
        disconnect();
        try {
            Socket opened = config.secure ? SSLSocketFactory.getDefault().createSocket() : new Socket();
            opened.connect(new InetSocketAddress(config.host, config.port), 10000);
            socket = opened;
            if (listener instanceof ConnectionListener) {
                ((ConnectionListener) listener).onConnected(config);
            }
        } catch (IOException e) {
            if (listener instanceof ConnectionListener) {
                ((ConnectionListener) listener).onError(e);
            }
        }
    }

    public synchronized void disconnect() {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        socket = null;
        if (listener instanceof ConnectionListener) {
            ((ConnectionListener) listener).onDisconnected();
        }
    }
}
