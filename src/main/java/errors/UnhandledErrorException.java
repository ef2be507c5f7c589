package errors;

/**
 * An error reached a subscriber that has no error handler. Always rethrown, never passed on.
 */
public class UnhandledErrorException extends RuntimeException {
    public UnhandledErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
