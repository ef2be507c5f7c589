package receivers;

/**
 * Receives the data of a remote-debug response.
 */
public interface DataReceiver {
}
