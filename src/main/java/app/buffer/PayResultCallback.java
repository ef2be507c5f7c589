package app.buffer;

import java.util.ArrayList;

import app.cache.CacheLevel;
import app.cache.LogEntry;
import app.cache.LogBatchUploader;
import app.location3.LocationUploader;

/**
 * In-memory buffer of the remote log: entries waiting to be sent, how many there are, and the
 * uploader that sends them (an app.cache.LogBatchUploader). When the app goes to the background the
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

    /**
     * Keeps one log entry (ActivityMessageHandler, from the log thread). Once maxEntries are
     * waiting they go to the uploader as one MEM_CACHE batch and the buffer starts empty again.
     */
    public synchronized void onResult(LogEntry entry) {
        if (pending == null) {
            pending = new ArrayList<LogEntry>();
        }
        ((ArrayList<LogEntry>) pending).add(entry);
        count++;
        if (count >= maxEntries) {
            ArrayList<LogEntry> batch = (ArrayList<LogEntry>) pending;
            pending = null;
            count = 0;
            ((LogBatchUploader) uploader).enqueue(new LocationUploader(false, batch, CacheLevel.MEM_CACHE, null));
        }
    }
}
