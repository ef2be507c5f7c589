package app.connectivity;

import app.download.ByteArrayPool;
import app.wifi.NetworkState;

/** Told when the network changes, with the buffers it may use to read the new state. */
public interface NetworkAware {
    void onNetworkChanged(NetworkState state, ByteArrayPool pool);
}
