package callback;

/**
 * A callback that takes one object and returns a result.
 */
public interface Transformer {
    Object call(Object param);
}
