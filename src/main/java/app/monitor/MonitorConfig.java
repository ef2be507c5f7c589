package app.monitor;

import app.location3.LocationUploader;
import app.sync.SyncTask;

/**
 * The data-collection sync of the location SDK (kind tells configurations apart): started once
 * syncTask runs for uploader, whose flags say what is collected; reset restarts the sync after
 * the flags changed. Kind 4 is the outcome of an OSS upload (MiscUtils.uploadToOss): whether it
 * succeeded, the server's answer or the error, and the signed URL it was sent to.
 */
public class MonitorConfig {
    public final int kind;
    public boolean started;
    public Object uploader;
    public Object syncTask;
    public boolean success;
    public String message;
    public String url;

    public MonitorConfig(int kind, boolean started) {
        this.kind = kind;
        this.started = started;
    }

    public synchronized void reset() {
        if (!started || uploader == null) {
            return;
        }
        if (syncTask != null) {
            ((SyncTask) syncTask).stop();
        }
        SyncTask task = new SyncTask((LocationUploader) uploader);
        syncTask = task;
        task.start();
    }
}
