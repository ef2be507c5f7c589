package app.buffer;

/**
 * In-memory buffer of the remote log: entries waiting to be sent, how many there are, and the
 * uploader that sends them (an app.cache.LogUploader2). When the app goes to the background the
 * pending list is handed to the uploader as one batch (see app.cache.ActivityTracker).
 */
public final class PayResultCallback {
    public final Object uploader;
    public Object pending;
    public int count;
    /** Most entries kept in memory before they are sent. */
    public int maxEntries = 50;

    public PayResultCallback(Object uploader) {
        this.uploader = uploader;
    }
}
