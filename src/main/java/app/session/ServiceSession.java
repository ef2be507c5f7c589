package app.session;

import java.util.ArrayList;

import threads.WorkerThread;

/**
 * A network-location request session: its config and worker, the requests waiting to be sent,
 * whether one is under way (connecting) and whether a failed one may be sent again.
 */
public class ServiceSession {
    public Object config;
    public boolean connecting;
    public WorkerThread handler;
    public Object reconnected;
    public boolean retryable;
    public Object token;
    /** Whether the connection is up and whether the last connect asked for an immediate send. */
    public boolean connected;
    public boolean immediate;
    public final ArrayList<Object> pending = new ArrayList<>();
    public boolean started;

    /** Takes the config the session connects with; immediate asks for a send at once. */
    public void connect(Object config, boolean immediate) {
        this.config = config;
        this.immediate = immediate;
        this.connected = config != null;
    }

    public synchronized boolean hasPending() {
        return !pending.isEmpty();
    }

    /** Drops the requests still waiting. */
    public synchronized void flush() {
        pending.clear();
    }

    public void startSession() {
        started = true;
    }

    /** Ends the session; success false keeps it retryable. */
    public void finish(boolean success) {
        started = false;
        connecting = false;
        if (!success) {
            retryable = true;
        }
    }
}
