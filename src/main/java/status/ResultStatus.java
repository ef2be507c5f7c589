package status;

/**
 * Whether the location service answered a request with a fix.
 */
public enum ResultStatus {
    SUCCESS,
    FAILED
}
