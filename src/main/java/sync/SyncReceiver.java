package sync;

/**
 * Receives the response of a request its sender waits on.
 */
public interface SyncReceiver {
}
