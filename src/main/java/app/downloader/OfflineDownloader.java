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
