package app.cache;

import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;

/**
 * Model downloads in flight: the callbacks waiting for each key (pending), and the download
 * itself.
 */
public final class DownloadRegistry {
    /** Callbacks (CopyOnWriteArrayList) waiting for each download key; guarded by the class lock. */
    public static final HashMap<String, Object> pending = new HashMap<>();

    private DownloadRegistry() {
    }

    /**
     * Downloads url into dir/fileName. When md5 is given the file must match it. Returns
     * (file, its path) on success, (null, why it failed) otherwise.
     */
    public static Pair fetch(String url, String dir, String fileName, String md5, int attempt) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
            return new Pair(null, "INVALID-PARAMS");
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File target = new File(folder, fileName);
        File temp = new File(folder, fileName + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                return new Pair(null, "HTTP-" + status);
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(md5Of(temp))) {
                temp.delete();
                return new Pair(null, "MD5-MISMATCH");
            }
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                return new Pair(null, "RENAME-FAILED");
            }
            return new Pair(target, target.getAbsolutePath());
        } catch (Exception e) {
            temp.delete();
            return new Pair(null, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String md5Of(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
