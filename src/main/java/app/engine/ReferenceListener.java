package app.engine;

/**
 * An active resource handed out under key: counts its holders and tells listener when the last
 * one lets go.
 */
public class ReferenceListener {
    public final HeldResource resource;
    public final boolean cacheable;
    public final boolean recyclable;
    public final ReferenceKey key;
    public final ReleaseListener listener;
    private int acquired;

    public ReferenceListener(HeldResource resource, boolean cacheable, boolean recyclable, ReferenceKey key, ReleaseListener listener) {
        this.resource = resource;
        this.cacheable = cacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = listener;
    }

    public synchronized void acquire() {
        acquired++;
    }

    public void release() {
        boolean last;
        synchronized (this) {
            if (acquired <= 0) {
                throw new IllegalStateException("Cannot release a recycled or not yet acquired resource");
            }
            last = --acquired == 0;
        }
        if (last && listener != null) {
            listener.onResourceReleased(key, this);
        }
    }
}
