package http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.map.ResultController;
import httpmodel.HttpHeaders;
import httpmodel.HttpParams;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import requests.RequestTracker;

/**
 * One POST request: url plus the query parameters in params, the headers, the body and the
 * timeouts (ms). execute sends it on OkHttp's threads and hands the answer to the controller on
 * the main thread; tag identifies it in RequestTracker until then.
 */
public class HttpRequest {
    public HttpParams params;
    public HttpHeaders headers;
    public String url;
    public String originalUrl;
    public long readTimeout;
    public long writeTimeout;
    public long connectTimeout;
    public Object tag;
    public RequestBody body;

    public void execute(ResultController controller) {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    urlBuilder.addQueryParameter(entry.getKey(), value);
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        builder.post(body != null ? body : RequestBody.create(new byte[0], null));
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RequestTracker.INSTANCE.requestIds.remove(tag);
                main.post(() -> controller.onError(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                RequestTracker.INSTANCE.requestIds.remove(tag);
                int code = response.code();
                String text = response.body() != null ? response.body().string() : "";
                response.close();
                if (code >= 200 && code < 300) {
                    main.post(() -> controller.onSuccess(text));
                } else {
                    main.post(() -> controller.onError(code, response.message()));
                }
            }
        });
    }
}
