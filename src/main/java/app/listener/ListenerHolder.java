package app.listener;

/** A listener registration that is undone once, by dispose. */
public class ListenerHolder {
    public Runnable disposer;
    public boolean disposed;

    public synchronized void dispose() {
        if (!disposed) {
            disposed = true;
            if (disposer != null) {
                disposer.run();
            }
        }
    }
}
