package errors;

/**
 * A subscriber's completion handler threw. Always rethrown, never passed on.
 */
public class CompletionFailedException extends RuntimeException {
    public CompletionFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
