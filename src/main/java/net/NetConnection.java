package net;

/**
 * An open connection of the network-location request; closing it abandons the request.
 */
public interface NetConnection {
    void close();
}
