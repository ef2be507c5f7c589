package app.config;

import listener.LocationListenerBase;

/**
 * The network-fix request an IodDiscern keeps while it needs scene information: config is the
 * request, ready tells whether it is registered.
 */
public class AudienceDialog {
    public IodDiscern callback;
    public LocationListenerBase config;
    public boolean ready;
}
