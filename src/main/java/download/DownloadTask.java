package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one model file (baseUrl/name) into the downloader's directory as name + suffix; when it
 * is complete the downloader's loaded names it.
 */
public class DownloadTask implements Runnable {
    public final ModelDownloader downloader;
    public final String name;
    public final String suffix;
    public final int attempt;

    public DownloadTask(ModelDownloader downloader, String name, String suffix, int attempt) {
        this.downloader = downloader;
        this.name = name;
        this.suffix = suffix;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        if (downloader.baseUrl == null || downloader.dir == null || name == null) {
            return;
        }
        File target = new File(downloader.dir, name + suffix);
        if (target.exists()) {
            downloader.loaded = name;
            return;
        }
        File partial = new File(downloader.dir, name + suffix + ".tmp");
        HttpURLConnection connection = null;
        try {
            downloader.dir.mkdirs();
            connection = (HttpURLConnection) new URL(downloader.baseUrl + "/" + name + suffix).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != 200) {
                return;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (partial.renameTo(target)) {
                downloader.loaded = name;
            }
        } catch (Exception e) {
            partial.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
