package upload;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.map.ResultHandler;
import http.ResponseInfo;
import listener.CancelChecker;
import listener.ProgressListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import options.UploadOptions;

/** Sends the requests of one upload route over OkHttp and hands each answer to its RetryCallback. */
public class RequestExecutor {
    public final Object config;
    public final UploadOptions options;
    public final ResultHandler token;
    public final ServerInfo requestInfo;
    public final RequestState state;
    public ArrayList metricsList = new ArrayList<>();
    public int retryCount;

    public RequestExecutor(Object config, UploadOptions options, ResultHandler token, ServerInfo requestInfo, RequestState state) {
        this.config = config;
        this.options = options;
        this.token = token;
        this.requestInfo = requestInfo;
        this.state = state;
    }

    public void execute(HttpRequest request, ServerInfo server, boolean isAsync, ProgressListener retryCheck,
            CancelChecker cancelChecker, RetryCallback callback) {
        Runnable work = () -> {
            ResponseInfo info;
            JSONObject body = null;
            if (cancelChecker != null && cancelChecker.isCancelled()) {
                info = ResponseInfo.errorInfo(-2, "cancelled by user");
            } else {
                try {
                    info = send(request, server);
                    body = info.body;
                } catch (Throwable e) {
                    info = ResponseInfo.errorInfo(-1, String.valueOf(e.getMessage()));
                }
            }
            retryCount++;
            metricsList.add(info);
            callback.onComplete(info, body);
        };
        if (isAsync) {
            new Thread(work, "UploadRequest").start();
        } else {
            work.run();
        }
    }

    private ResponseInfo send(HttpRequest request, ServerInfo server) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(request.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(request.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(request.writeTimeout, TimeUnit.SECONDS)
                .build();
        Request.Builder builder = new Request.Builder().url(request.url);
        String contentType = "application/octet-stream";
        if (request.headers != null) {
            for (Object entryItem : request.headers.entrySet()) {
                Map.Entry entry = (Map.Entry) entryItem;
                if ("Content-Type".equalsIgnoreCase(String.valueOf(entry.getKey()))) {
                    contentType = String.valueOf(entry.getValue());
                }
                builder.header(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        if ("GET".equals(request.method)) {
            builder.get();
        } else {
            byte[] data = request.body == null ? new byte[0] : request.body;
            builder.method(request.method, RequestBody.create(data, MediaType.parse(contentType)));
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            ResponseInfo info = new ResponseInfo(response.code(), response.message());
            info.httpVersion = response.protocol() == Protocol.HTTP_2 ? "http_version_2" : "http_version_1";
            try {
                info.body = text.length() == 0 ? new JSONObject() : new JSONObject(text);
            } catch (Exception notJson) {
                info.body = null;
            }
            return info;
        }
    }
}
