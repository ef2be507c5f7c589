package app.sync;

import app.location3.LocationUploader;

/**
 * The data-collection sync run for an uploader's collection flags; running while started.
 */
public class SyncTask {
    public final LocationUploader uploader;
    public volatile boolean running;

    public SyncTask(LocationUploader uploader) {
        this.uploader = uploader;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
