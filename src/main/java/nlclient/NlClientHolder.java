package nlclient;

import app.storage.Store;
import listener.LocationListenerBase;
import location.ExtLocation;
import looper.LooperHolder;

/**
 * The network location service of the process (ContextUtils.store): requests go to its client
 * once one is made; before that they are dropped. Listeners are LocationListenerBase, and fixes
 * are delivered on the given LooperHolder.
 */
public class NlClientHolder implements Store {
    public NlClient client;

    @Override
    public synchronized void requestUpdates(Object listener, boolean forceUpdate, Object where) {
        if (client != null) {
            client.requestUpdates((LocationListenerBase) listener, forceUpdate, (LooperHolder) where);
        }
    }

    @Override
    public synchronized void removeUpdates(Object listener) {
        if (client != null) {
            client.removeUpdates((LocationListenerBase) listener);
        }
    }

    @Override
    public synchronized ExtLocation getLastLocation() {
        return client == null ? null : client.lastLocation;
    }
}
