package app.bridge;

import app.downloader.OfflineDownloader;

/** Callback of the offline downloader's data manager, bound to the downloader it reports to. */
public class DownloaderCallback {
    public final OfflineDownloader downloader;

    public DownloaderCallback(OfflineDownloader downloader) {
        this.downloader = downloader;
    }
}
