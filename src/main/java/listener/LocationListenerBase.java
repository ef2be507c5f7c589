package listener;

import location.ExtLocation;

/**
 * A request for network fixes and the listener of its results. mask names the requester (each
 * kind of requester has its own bit); interval is the wanted update period (ms), oneShot ends the
 * request after the first fix, timeout bounds one request (ms); fromCache and withCache allow
 * answers from the fix cache. active and enabled are the requester's own switches.
 */
public abstract class LocationListenerBase {
    public final int mask;
    public int interval;
    public boolean oneShot;
    public int timeout;
    public boolean fromCache;
    public boolean withCache;
    public boolean active;
    public boolean enabled = true;

    public LocationListenerBase(int mask) {
        this.mask = mask;
    }

    /** Told each network fix (null when the request failed). */
    public abstract void onLocation(ExtLocation location);
}
