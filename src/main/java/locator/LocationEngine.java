package locator;

import app.common.MultiTypeHandler;
import app.map.MultiHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Runs the network-location requests the scheduler asks for: the queued requests, the handler
 * its timeout, scan and retry tasks run on (detached under handlerLock when the scheduler is
 * destroyed), the scan timer, whether it is running, scanning the Wi-Fi and cells, or waiting for
 * a reply, and the fetcher that sends the requests. In this build it has no scanner or network
 * side of its own: a request only marks it running.
 */
public class LocationEngine {
    public boolean running;
    public boolean scanning;
    public boolean waiting;
    public MultiTypeHandler handler;
    public final ReentrantReadWriteLock handlerLock = new ReentrantReadWriteLock();
    public Runnable timeoutTask;
    public Runnable scanTask;
    public Runnable retryTask;
    public final List<Object> requests = new ArrayList<>();
    public MultiHolder scanTimer;
    public LocationFetcher fetcher;

    /** Starts a request; mode 1 is an FPS request made while FPS requests are switched off. */
    public void request(int mode, boolean fps) {
        running = true;
    }

    /** Stops requesting: nothing runs or waits any more. */
    public void cancel() {
        running = false;
        waiting = false;
        MultiTypeHandler h = handler;
        if (h != null) {
            h.removeCallbacks(timeoutTask);
            h.removeCallbacks(retryTask);
        }
    }

    public void stopScan() {
        scanning = false;
        MultiTypeHandler h = handler;
        if (h != null) {
            h.removeCallbacks(scanTask);
        }
    }
}
