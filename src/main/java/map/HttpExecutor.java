package map;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.map.LocationRequest;
import app.map.MapException;

/**
 * Sends the location SDK's HTTP requests: a POST of the request body (a GET when there is none)
 * with the request's headers, timing out after the request's mode in ms (30 s when unset). With
 * retryAltUrl the request's alternative URL is tried once when the main one cannot be reached.
 * A failure is thrown as MapException: errorCode is the HTTP status of a refused request, -1 when
 * no answer came.
 */
public class HttpExecutor {
    private static volatile HttpExecutor instance;

    public final boolean retryAltUrl;

    public HttpExecutor(boolean retryAltUrl) {
        this.retryAltUrl = retryAltUrl;
    }

    public static HttpExecutor create(boolean retryAltUrl) {
        return new HttpExecutor(retryAltUrl);
    }

    public static HttpExecutor getInstance() {
        if (instance == null) {
            synchronized (HttpExecutor.class) {
                if (instance == null) {
                    instance = new HttpExecutor(true);
                }
            }
        }
        return instance;
    }

    /** The answer of a request: status, headers, body, and the csid and sid headers the server sets. */
    public static final class Response {
        public int code;
        public Map headers;
        public Object body;
        public String csid;
        public String sid;
    }

    public Response execute(LocationRequest request) throws MapException {
        try {
            return send(request.url, request);
        } catch (IOException e) {
            String altUrl = request.altUrl;
            if (retryAltUrl && altUrl != null && !altUrl.equals(request.url)) {
                try {
                    return send(altUrl, request);
                } catch (IOException ignored) {
                }
            }
            MapException error = new MapException("request failed: " + e.getMessage());
            error.errorCode = -1;
            throw error;
        }
    }

    private Response send(String url, LocationRequest request) throws IOException, MapException {
        int timeout = request.mode > 0 ? request.mode : 30000;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (request.headers != null) {
                for (Object o : request.headers.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    if (entry.getKey() != null && entry.getValue() != null) {
                        connection.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
            }
            byte[] body = request.body;
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                MapException error = new MapException("http status " + status);
                error.errorCode = status;
                throw error;
            }
            Response response = new Response();
            response.code = status;
            response.headers = connection.getHeaderFields();
            response.csid = connection.getHeaderField("csid");
            response.sid = connection.getHeaderField("sid");
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                response.body = bytes.toByteArray();
            } finally {
                in.close();
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }
}
