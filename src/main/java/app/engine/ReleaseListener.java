package app.engine;

/** Told when nothing holds an active resource any more. */
public interface ReleaseListener {
    void onResourceReleased(ReferenceKey key, ReferenceListener resource);
}
