package app.request;

import app.common.MultiTypeHandler;
import app.location.signal.SignalListener;
import app.location2.OriginalLocator;
import app.locationmain.RequestTask;
import locator.Listener;

/**
 * The location thread's request: its locator and result link (signal, forwarding to the
 * service's link signalHolder), its two tasks, the handler it runs on, whether it is enabled and
 * was requested, and the mode it runs in (state, a set of sources: 1 GPS, 2 network; 0 none, 7
 * every source) with the location type of its last fix.
 */
public class LocationRequest {
    public boolean enabled;
    public MultiTypeHandler handler;
    public int lastType;
    public OriginalLocator locator;
    public RequestTask primaryTask;
    public boolean requested;
    public RequestTask secondaryTask;
    public SignalListener signal;
    public SignalListener signalHolder;
    public boolean started;
    public int state;

    /**
     * Runs the locator's sources the mode names (1 GPS, 2 network) every interval ms and stops the
     * others; mode 0 stops them all. Fixes are not thinned by distance here.
     */
    public void requestUpdates(int mode, long interval, float distance) {
        state = mode;
        started = true;
        OriginalLocator original = locator;
        if (original == null) {
            return;
        }
        original.interval = interval;
        if ((mode & 2) != 0) {
            original.requester.timer = interval;
            ((Listener) original.requester).running = true;
            original.requester.start();
        } else {
            ((Listener) original.requester).running = false;
            original.requester.stop();
        }
        if ((mode & 1) != 0) {
            original.gpsModule.timer = interval;
            original.gpsModule.start();
        } else {
            original.gpsModule.stop();
        }
    }
}
