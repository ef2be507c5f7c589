package app.map;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the request's URL (from start to end, -1 meaning to the end) on its own thread and
 * hands each chunk, with its offset, to the callback; stop() ends it at the next chunk.
 */
public class DownloadTask {
    public final HttpRequestParams request;
    public final long start;
    public final long end;
    public final boolean useProxy;
    private volatile boolean stopped;

    public DownloadTask(HttpRequestParams request, long start, long end, boolean useProxy) {
        this.request = request;
        this.start = start;
        this.end = end;
        this.useProxy = useProxy;
    }

    public void start(DownloadCallback callback) {
        new Thread(() -> run(callback), "map-download").start();
    }

    public void stop() {
        stopped = true;
    }

    private void run(DownloadCallback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (start > 0 || end >= 0) {
                connection.setRequestProperty("Range", "bytes=" + start + "-" + (end >= 0 ? String.valueOf(end) : ""));
            }
            int code = connection.getResponseCode();
            if (code != 200 && code != 206) {
                callback.onException(new java.io.IOException("HTTP " + code));
                return;
            }
            // A server that ignores the range answers 200 with the whole body, from byte 0.
            long offset = code == 206 ? start : 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream()) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (stopped) {
                        callback.onStop();
                        return;
                    }
                    byte[] chunk = new byte[read];
                    System.arraycopy(buffer, 0, chunk, 0, read);
                    callback.onDownload(chunk, offset);
                    offset += read;
                }
            }
            callback.onFinish();
        } catch (Throwable e) {
            callback.onException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
