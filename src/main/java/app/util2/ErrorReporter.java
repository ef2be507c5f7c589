package app.util2;

/**
 * Receives the outcome of a download that is not handled by a richer callback: the result code,
 * the HTTP status and the failure, if any.
 */
public abstract class ErrorReporter {
    public abstract void onFailure(int result, int status, Throwable throwable);

    public void report(int result, int status, Throwable throwable) {
        onFailure(result, status, throwable);
    }
}
