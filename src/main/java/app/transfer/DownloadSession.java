package app.transfer;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One download: b is its id, url and file where it comes from and goes, listener hears its steps,
 * and h holds the uptime of the last progress callback.
 */
public class DownloadSession {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    public final int b;
    public final String url;
    public final File file;
    public final AtomicLong h = new AtomicLong();
    public DownloadListener listener;

    public DownloadSession(String url, File file, DownloadListener listener) {
        this.b = (int) NEXT_ID.getAndIncrement();
        this.url = url;
        this.file = file;
        this.listener = listener;
    }
}
