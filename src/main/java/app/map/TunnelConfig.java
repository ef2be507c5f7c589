package app.map;

/** Limits of a data tunnel: bytes buffered before a send and how long data is kept (ms). */
public interface TunnelConfig {
    long getBufferSize();

    long getStorePeriod();
}
