package app.map;

/**
 * A failed map / location engine request, or an engine configuration that cannot be built.
 * Callers that catch it report errorCode and subCode in place of the response's code (both 0
 * unless the thrower sets them).
 */
public class MapException extends Exception {
    public int errorCode;
    public int subCode;

    public MapException(String message) {
        super(message);
    }
}
