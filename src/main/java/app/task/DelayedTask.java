package app.task;

import app.upload.UploadManager;

/**
 * A task the location thread runs some time after its start. Kind 18 starts the upload manager's
 * data collection when uploads are on.
 */
public class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 18) {
            UploadManager manager = (UploadManager) target;
            if (manager.enabled && manager.collector != null && !manager.collector.running) {
                manager.collector.start();
            }
        }
    }
}
