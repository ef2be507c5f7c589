package app.progress;

/** Told of units of progress made. */
public interface ProgressListener {
    void addProgress(int amount);
}
