/*
 * Declares read-only queries for a download's status, flags, error code, progress, timing,
 * segments and priority.
 */
package app.offline;

public interface DownloadStatus {
    int getStatus();
    boolean isPaused();
    boolean isRunning();
    boolean isCompleted();
    boolean isCancelled();
    int getErrorCode();
    float getProgress();
    long getElapsedTime();
    int getSegmentCount();
    int getPriority();
}
