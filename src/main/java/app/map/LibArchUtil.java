package app.map;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Checksums, request signatures and the statistics records of the map SDK.
 */
public final class LibArchUtil {
    /**
     * File (under the app's files directory) the statistics records are appended to, one JSON
     * object a line, until they are uploaded.
     */
    public static final String STATS_FILE = "map_stats.log";

    private LibArchUtil() {
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * MD5 of a file as lower-case hex; null when the file cannot be read.
     */
    public static String computeHash(String path) {
        if (path == null) {
            return null;
        }
        InputStream in = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            in = new FileInputStream(path);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md5.update(buffer, 0, n);
            }
            return hex(md5.digest());
        } catch (Throwable e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * MD5 hex of the text ("" for null or on failure): the session key a service derives from
     * the app key.
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")));
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Current time in milliseconds, as sent in the ts parameter of signed requests.
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * The scode of a request: MD5 hex of "package:ts:data", so the server can check that the
     * parameters were sent by this app at that time.
     */
    public static String sign(Context context, String timestamp, String data) {
        try {
            String pkg = context == null ? "" : context.getPackageName();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return hex(md5.digest((pkg + ":" + timestamp + ":" + data).getBytes("UTF-8")));
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Appends the record to {@link #STATS_FILE}. A record without a body is dropped.
     */
    public static synchronized void submit(StatsRecord record, Context context) {
        if (record == null || context == null || record.body == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            JSONObject json = new JSONObject();
            json.put("sdk", record.sdk);
            json.put("version", record.version);
            json.put("logId", record.logId);
            json.put("time", record.time);
            json.put("body", record.body);
            out = new FileOutputStream(new File(context.getFilesDir(), STATS_FILE), true);
            out.write((json.toString() + "\n").getBytes("UTF-8"));
        } catch (Throwable e) {
            ErrorLog.log("LibArchUtil", "submit", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * The app a request is sent for: "package;versionName" ("" without a context).
     */
    public static String getAppInfo(Context context) {
        if (context == null) {
            return "";
        }
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable ignored) {
        }
        return context.getPackageName() + ";" + version;
    }
}
