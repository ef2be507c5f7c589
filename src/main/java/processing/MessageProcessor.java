package processing;

/**
 * Turns a request into what is sent for it.
 */
public interface MessageProcessor {
    Object encode(Object request);
}
