package scheduler;

import okhttp3.Call;

/** A scheduled job: its work, the call it belongs to, and what runs once it is complete. */
public class RunnableScheduler {
    public final Runnable task;
    public final Call callback;
    public Runnable onComplete;
    public boolean completed;

    public RunnableScheduler(Runnable task, Call callback) {
        this.task = task;
        this.callback = callback;
    }

    public void runTask() {
        task.run();
    }

    public void complete() {
        completed = true;
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
