package app.engine;

/** A resource that can be handed out and released. */
public interface HeldResource {
    void recycle();
}
