package app.storage;

import listener.LocationListenerBase;
import location.ExtLocation;
import looper.LooperHolder;

/**
 * The network location service (ContextUtils.store): requests for network fixes, delivered on a
 * looper, and the last fix it produced.
 */
public interface Store {
    boolean requestUpdates(LocationListenerBase listener, boolean forceUpdate, LooperHolder holder);

    boolean removeUpdates(LocationListenerBase listener);

    ExtLocation getLastLocation();
}
