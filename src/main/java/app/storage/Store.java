package app.storage;

import location.ExtLocation;

/**
 * The network-location source of the location SDK (ContextUtils.store): registers and removes
 * listeners for network fixes and hands out the last fix it delivered (with its address parts).
 */
public interface Store {
    /**
     * Starts network fixes for listener, delivered on where (a looper holder or a context).
     */
    void requestUpdates(Object listener, boolean flag, Object where);

    void removeUpdates(Object listener);

    ExtLocation getLastLocation();
}
