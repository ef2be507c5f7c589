package client;

import listener.DoneCallback;

/**
 * The host's location client as the location SDK's offline downloader uses it: it adds a
 * listener for the fixes it produces (done is told once the listener is in place) and removes it.
 */
public interface LocationClient {
    void addListener(Object listener, DoneCallback done);

    void removeListener(Object listener);
}
