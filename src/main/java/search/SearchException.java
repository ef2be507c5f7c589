package search;

/** A search request failed with the service's error code. */
public class SearchException extends Exception {
    public final int errorCode;

    public SearchException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
