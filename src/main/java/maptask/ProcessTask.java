/*
 * Runs work for an offline-map screen, chosen by mode. Each path reaches the OfflineMapController
 * through host.target's owner. Mode 0 pushes a task's state code to it, and the default mode asks
 * it to refresh. Any Throwable, including a ClassCastException when host.target or its owner has a
 * different type, is printed and not rethrown, so the thread running this task survives.
 */
package maptask;

import com.amap.api.col._3sl.h2_2;

import app.facecapture.OfflineMapBinding;

import app.map.MapTask;
import app.map.OfflineMapController;
import app.map.TaggedWrapper;

public final class ProcessTask implements Runnable {
    public final int mode;
    public final TaggedWrapper host;
    public final h2_2 task;

    public ProcessTask(TaggedWrapper host, h2_2 task, int mode) {
        this.mode = mode;
        this.host = host;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Passes the task's stateCode into updateStatus. task.v must be a MapTask.
            case 0: {
                try {
                    ((OfflineMapController) ((OfflineMapBinding) this.host.target).owner).updateStatus(((MapTask) task.v).stateCode);
                } catch (Throwable error) {
                    error.printStackTrace();
                }
                return;
            }
            // Every path through this mode ends in a refresh of the controller, or in a printed
            // stack trace if something throws.
            default: {
                h2_2 task = this.task;
                TaggedWrapper host = this.host;
                try {
                    if (task.v.equals(task.k)) {
                        ((OfflineMapController) ((OfflineMapBinding) host.target).owner).refresh();
                        return;
                    } else {
                        ((OfflineMapController) ((OfflineMapBinding) host.target).owner).refresh();
                        return;
                    }
                } catch (Throwable error) {
                    error.printStackTrace();
                    return;
                }
            }
        }
    }
}
