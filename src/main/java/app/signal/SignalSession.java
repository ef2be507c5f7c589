package app.signal;

/** A signal collection session: running until stopped, then released once. */
public class SignalSession {
    public volatile boolean running = true;
    public volatile boolean released;

    public void stop() {
        running = false;
    }

    public void release() {
        running = false;
        released = true;
    }
}
