package app.map;

/**
 * A data tunnel's settings as its sender reads them (TaggedWrapper over a DataTunnel): how many
 * bytes it buffers before sending and how long it keeps them before storing.
 */
public interface TunnelConfig {
    long getBufferSize();

    long getStorePeriod();
}
