package listener;

/**
 * Told once an asynchronous step (a registration, a teardown) has finished.
 */
public interface DoneCallback {
    void onDone();
}
