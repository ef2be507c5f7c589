package net.zallario;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;
import request.RequestOptions;
import request.RequestSpec;

/**
 * One upload HTTP call: the request as asked for, the OkHttp call running it, its timing, and who
 * hears the outcome (status code, body text, or a negative error code and message).
 */
public class CallRecorder {
    /** Told how the call ended. */
    public interface Listener {
        void onComplete(String requestId, int statusCode, String body, String message, Object extra);
    }

    public final String requestId;
    public final Object extra;
    public final RequestSpec originalRequest;
    public final RequestOptions requestOptions;
    public final CallTiming timing = new CallTiming();
    public Listener listener;
    public Call call;

    public CallRecorder(String requestId, RequestSpec originalRequest, RequestOptions requestOptions, Object extra) {
        this.requestId = requestId;
        this.originalRequest = originalRequest;
        this.requestOptions = requestOptions;
        this.extra = extra;
    }

    /** -1001 timeout, -1003 unknown host, -1004 cannot connect, -1200 TLS failure, -1 other errors. */
    public static int errorCode(Exception e) {
        if (e instanceof SocketTimeoutException) {
            return -1001;
        }
        if (e instanceof UnknownHostException) {
            return -1003;
        }
        if (e instanceof ConnectException) {
            return -1004;
        }
        if (e instanceof SSLException) {
            return -1200;
        }
        return -1;
    }

    public void notifyFailure(String requestId, int code, String message, Object extra) {
        timing.finish();
        if (listener != null) {
            listener.onComplete(requestId, code, null, message, extra);
        }
    }

    /** Reads the response body (closing it) and reports status and body against the request. */
    public void deliver(RequestSpec request, Response response, RequestOptions options) {
        String body = null;
        String message = response.message();
        try {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                body = responseBody.string();
                timing.responseBodyBytes = body.length();
            }
        } catch (IOException e) {
            message = e.getMessage();
        } finally {
            response.close();
        }
        timing.finish();
        if (listener != null) {
            listener.onComplete(requestId, response.code(), body, message, extra);
        }
    }
}
