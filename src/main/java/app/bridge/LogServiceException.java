package app.bridge;

/** Why a log-service request failed. */
public class LogServiceException extends Exception {
    public LogServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
