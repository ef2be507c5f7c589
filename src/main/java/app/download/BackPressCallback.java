package app.download;

/**
 * The lock a download writes its target file under (a FileLoader's callbacks, ActionDispatcher
 * kind 0, hand theirs to DownloadTask).
 */
public class BackPressCallback {
    public final Object lock = new Object();
}
