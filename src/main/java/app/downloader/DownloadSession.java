package app.downloader;

/**
 * An offline download in progress; callback is told once the downloader's location listener is
 * registered (a listener.DoneCallback).
 */
public class DownloadSession {
    public Object callback;
}
