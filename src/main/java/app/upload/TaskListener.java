package app.upload;

/** Told that a task failed. */
public interface TaskListener {
    void onError();
}
