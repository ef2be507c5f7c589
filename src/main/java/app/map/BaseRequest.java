package app.map;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.Map;

/**
 * A request to a map web service: subclasses give the url, parameters and headers and parse
 * the answer; execute() posts the parameters form-encoded to getSignedUrl() and parses the body.
 */
public abstract class BaseRequest {
    public final Context context;
    public final String serviceName;
    public String path;
    public boolean signed;

    private static final int TIMEOUT_MS = 15000;

    public BaseRequest(Context context, String serviceName) {
        this.context = context;
        this.serviceName = serviceName;
    }

    public abstract String getSignedUrl();

    public abstract Map getParams();

    public abstract String getRequestUrl();

    public abstract Object parseResponse(String response);

    public Map getHeaders() {
        Hashtable<String, String> headers = new Hashtable<String, String>(16);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Accept-Encoding", "identity");
        return headers;
    }

    /**
     * Sends the request on the calling thread. A transport failure or an HTTP status other than
     * 200 throws NetworkException.
     */
    public Object execute() throws NetworkException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(getSignedUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Object o : getHeaders().entrySet()) {
                Map.Entry header = (Map.Entry) o;
                connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
            byte[] body = ParamEncoder.encode(ParamEncoder.encode(getParams()));
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new NetworkException("http status " + status);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return parseResponse(new String(buffer.toByteArray(), "UTF-8"));
        } catch (NetworkException e) {
            throw e;
        } catch (Exception e) {
            throw new NetworkException(String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
