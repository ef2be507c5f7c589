package app.error;

/**
 * Thrown when a request body cannot be encoded or compressed.
 */
public class CodecException extends Exception {
}
