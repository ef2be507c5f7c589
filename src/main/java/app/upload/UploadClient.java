package app.upload;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.request.RequestConfig;

/**
 * Sends one gzip-compressed remote-log batch to the log service.
 */
public final class UploadClient {
    private static final int TIMEOUT_MS = 15000;

    private UploadClient() {
    }

    /**
     * The answer to one upload: code 0 when the service took the batch (HTTP 200), the HTTP
     * status otherwise, -1 when there is no url or the request failed.
     */
    public static final class Response {
        public final int code;
        public final String body;

        public Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    public static Response upload(RequestConfig config, String url, byte[] body) {
        if (TextUtils.isEmpty(url) || body == null) {
            return new Response(-1, null);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setRequestProperty("Content-Encoding", "gzip");
            if (config != null && config.appKey != null) {
                connection.setRequestProperty("appKey", config.appKey);
            }
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int status = connection.getResponseCode();
            InputStream in = status == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream();
            String text = null;
            if (in != null) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) > 0) {
                    buffer.write(chunk, 0, n);
                }
                in.close();
                text = new String(buffer.toByteArray(), "UTF-8");
            }
            return new Response(status == HttpURLConnection.HTTP_OK ? 0 : status, text);
        } catch (Exception e) {
            return new Response(-1, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
