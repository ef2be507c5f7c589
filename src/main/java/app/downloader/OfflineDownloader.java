package app.downloader;

/**
 * Downloads the offline location data (cell and access-point tables) of the location SDK. Its
 * worker thread runs the downloader's events (MultiHolder type 20): configuration arrived,
 * start, stop, new configuration time, remove the location listener, daily decay, add the
 * listener, remove it again. config is the offline configuration the cloud sent, session the
 * download in progress, listener the location listener it registers with the host's location
 * client.
 */
public class OfflineDownloader {
    public boolean enabled;
    public boolean running;
    public DownloadConfig config;
    public DownloadSession session;
    public Object listener;
    /** Guards the download state between the worker and the callers. */
    public java.util.concurrent.locks.ReentrantReadWriteLock lock;
    /** Notified once the worker thread has set workerHandler. */
    public Object readyLock;
    public volatile android.os.Handler workerHandler;
    public app.tasks.ServiceHandle serviceHandle;
    public app.offline.DownloadFlags flags;
    public app.action.ActionHandler handler;
    /** Hours (start, end pairs) downloads avoid, and the random delay (s) added to a start. */
    public int[][] peakTimes;
    public int randomTime;
    public DanmakuManager manager;

    /** Whether offline downloads are switched on. */
    public boolean isEnabled() {
        return enabled;
    }

    public static void start(OfflineDownloader downloader) {
        downloader.running = true;
    }

    public static void stop(OfflineDownloader downloader) {
        downloader.running = false;
    }
}
