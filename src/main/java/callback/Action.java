package callback;

/**
 * A callback with no arguments and no result.
 */
public interface Action {
    void call();
}
