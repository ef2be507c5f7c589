package page;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers of the face-verification and remote-log side: form posts to the log server, texts the
 * host may override by key, and whether remote logging has finished starting.
 */
public final class PageParams {
    /** Set once remote logging (TLog) has started. */
    public static volatile boolean tlogInitialized;

    /** Texts the host app replaced, by key. */
    public static final Map<String, String> customTexts = new HashMap<>();

    private PageParams() {
    }

    /**
     * The text set for key, else the string resource (an id of -1 or less means there is none
     * and gives "").
     */
    public static String getCustomText(Context context, int resId, String key) {
        String custom = customTexts.get(key);
        if (custom != null) {
            return custom;
        }
        return resId > 0 ? context.getString(resId) : "";
    }

    /** Posts content as a form body to url and returns the response body. */
    public static String request(String url, String content) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream body = in) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = body.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
