package nlclient;

import app.storage.Store;
import listener.LocationListenerBase;
import location.ExtLocation;
import looper.LooperHolder;

/**
 * The network location service of the process (ContextUtils.store): requests go to its client
 * once one is made; before that they are refused.
 */
public class NlClientHolder implements Store {
    public NlClient client;

    @Override
    public synchronized boolean requestUpdates(LocationListenerBase listener, boolean forceUpdate, LooperHolder holder) {
        return client != null && client.requestUpdates(listener, forceUpdate, holder);
    }

    @Override
    public synchronized boolean removeUpdates(LocationListenerBase listener) {
        return client != null && client.removeUpdates(listener);
    }

    @Override
    public synchronized ExtLocation getLastLocation() {
        return client == null ? null : client.lastLocation;
    }
}
