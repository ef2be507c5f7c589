package app.monitor;

import app.location3.LocationUploader;
import app.sync.SyncTask;

/**
 * The data-collection sync of the location SDK (kind tells configurations apart): started once
 * syncTask runs for uploader, whose flags say what is collected; reset restarts the sync after
 * the flags changed.
 */
public class MonitorConfig {
    public final int kind;
    public boolean started;
    public Object uploader;
    public Object syncTask;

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
