package app.downloader;

/**
 * The offline configuration the cloud sent the downloader; configTime is when it was issued, null
 * when the cloud sent none.
 */
public class DownloadConfig {
    public Long configTime;

    public boolean hasConfigTime() {
        return configTime != null;
    }

    public long getConfigTime() {
        return configTime;
    }
}
