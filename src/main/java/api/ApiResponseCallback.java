package api;

/**
 * Takes a value and can be put back to its initial state.
 */
public interface ApiResponseCallback {
    void onValue(Object value);

    void init();
}
