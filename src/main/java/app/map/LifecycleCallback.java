package app.map;

/** Told when its owner is created. */
public interface LifecycleCallback {
    void onCreate();
}
