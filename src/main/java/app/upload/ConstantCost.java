package app.upload;

/**
 * An empty task posted to a tunnel's thread after its counters changed: it runs only once the
 * tasks queued before it have, so waiting for it waits for them.
 */
public enum ConstantCost implements Runnable {
    INSTANCE;

    @Override
    public void run() {
    }
}
