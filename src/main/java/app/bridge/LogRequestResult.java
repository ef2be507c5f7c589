package app.bridge;

/** A finished request as handed to its callback: the reply and the failure, if any. */
public class LogRequestResult {
    public final LogRequest request;
    public final LogServiceException exception;
    public final Object response;

    public LogRequestResult(LogRequest request, LogServiceException exception, Object response) {
        this.request = request;
        this.exception = exception;
        this.response = response;
    }
}
