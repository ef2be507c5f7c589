package errors;

/**
 * A subscriber's error handler itself threw. Always rethrown, never passed on.
 */
public class ErrorHandlerFailedException extends RuntimeException {
    public ErrorHandlerFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
