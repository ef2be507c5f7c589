package app.notify;

import app.task.ListenerTask;

/**
 * Runs a ListenerTask on its dispatcher (kind 4: load it unless a load is already in progress).
 */
public final class ListenerNotifyTask implements Runnable {
    public final int kind;
    public final Object listenerTask;

    public ListenerNotifyTask(int kind, Object listenerTask) {
        this.kind = kind;
        this.listenerTask = listenerTask;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ListenerTask task = (ListenerTask) listenerTask;
            if (!task.running) {
                task.running = true;
                task.execute();
            }
        }
    }
}
