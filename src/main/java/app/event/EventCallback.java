package app.event;

/** Lifecycle events of a screen part: created, and idle after its first layout. */
public interface EventCallback {
    void onCreate();

    void onIdle();
}
