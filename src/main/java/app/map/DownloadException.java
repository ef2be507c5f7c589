package app.map;

/**
 * A city package download could not be handed over or started.
 */
public class DownloadException extends Exception {
    public DownloadException(String message) {
        super(message);
    }
}
