package callback;

/**
 * A callback that takes one value and returns nothing.
 */
public interface ValueCallback {
    void accept(Object value);
}
