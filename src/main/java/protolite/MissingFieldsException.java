package protolite;

/**
 * A message that lacks required fields.
 */
public class MissingFieldsException extends RuntimeException {
    public MissingFieldsException(String message) {
        super(message);
    }
}
