package errors;

/**
 * Thrown by FaceVerifyBridge when an error reaches a consumer that has nowhere to report it.
 */
public class BridgeException extends RuntimeException {
    public BridgeException(String message, Throwable cause) {
        super(message, cause);
    }
}
