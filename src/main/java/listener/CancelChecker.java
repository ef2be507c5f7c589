package listener;

/** Asked before a request is sent again whether the upload was cancelled. */
public interface CancelChecker {
    boolean isCancelled();
}
