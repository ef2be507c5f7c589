package observer;

/**
 * Receives the errors of an event stream.
 */
public interface EventObserver {
    void onError(Throwable error);
}
