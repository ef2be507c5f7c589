package app.upload;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.facecapture.OfflineMapBinding;
import app.loader.DataSize;
import app.map.ResultHandler;
import app.result.Result;
import app.upload.metrics.UploadCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One file being uploaded: its state and byte counts, the data it sends (data; version 0 uploads
 * in blocks, others in parts) and the transaction of its requests. Built from bytes it is also a
 * form upload: run() posts token, key and file to uploadHost and tells the completion listener.
 */
public class UploadTask implements Runnable {
    /** Where form uploads go (scheme and host); none is set by default. */
    public static volatile String uploadHost;

    public final Object lock = new Object();
    public UploadStatus status = UploadStatus.NeedToCheck;
    public long totalBytes;
    public long uploadedBytes;
    public DataSize data;
    public int version;
    public String fileName;
    public Boolean busy = Boolean.FALSE;
    public OfflineMapBinding transaction;

    public final byte[] bytes;
    public final String key;
    public final ResultHandler tokenInfo;
    public final Object manager;
    public final com.google.android.flexbox.UploadClientConfig config;
    public final UploadResultListener completion;

    public UploadTask(byte[] bytes, String key, String fileName, ResultHandler tokenInfo, Object manager,
            com.google.android.flexbox.UploadClientConfig config, UploadResultListener completion) {
        this.bytes = bytes;
        this.key = key;
        this.fileName = fileName;
        this.tokenInfo = tokenInfo;
        this.manager = manager;
        this.config = config;
        this.completion = completion;
        this.totalBytes = bytes == null ? 0 : bytes.length;
    }

    public void setBusy(Boolean busy) {
        this.busy = busy;
    }

    /** Told of the bytes sent so far of the total, with the upload's key. */
    public interface ProgressHandler {
        void onProgress(long sent, long total, String key);
    }

    public ProgressHandler progressHandler;
    /** Request metrics of the upload so far (later requests are merged in). */
    public app.transfer.UploadResponse response;
    /** Times the upload was sent again after a failure. */
    public int retries;

    /** Sends a failed upload once more unless its result blocks a retry; false when not retried. */
    public boolean retryIfNeeded(Result result) {
        if (result == null || result.isBlocked() || retries >= 1) {
            return false;
        }
        retries++;
        new Thread(this, "UploadRetry").start();
        return true;
    }

    /** Ends the upload with this result and tells the completion listener. */
    public void complete(Result result, JSONObject body) {
        synchronized (lock) {
            status = result != null && result.isOK() ? UploadStatus.Complete : UploadStatus.WaitToUpload;
        }
        if (completion != null) {
            completion.onPartUploaded(result, key, null, body);
        }
    }

    /** Marks the task complete when its upload succeeded. */
    public void setSucceeded(Boolean succeeded) {
        if (Boolean.TRUE.equals(succeeded)) {
            synchronized (lock) {
                status = UploadStatus.Complete;
            }
        }
    }

    /** Keeps the transaction whose requests upload this task. */
    public void attach(OfflineMapBinding transaction) {
        this.transaction = transaction;
    }

    /** The transaction for this task's next requests: its config, key and token. */
    public OfflineMapBinding newTransaction() {
        return new OfflineMapBinding(config, null, key, tokenInfo);
    }

    /** The file part of the form: this task's bytes. */
    protected RequestBody fileBody() {
        return RequestBody.create(bytes == null ? new byte[0] : bytes, MediaType.parse("application/octet-stream"));
    }

    @Override
    public void run() {
        UploadCallback metrics = new UploadCallback("form");
        Result result;
        JSONObject body = null;
        String host = uploadHost;
        if (host == null || host.isEmpty()) {
            result = Result.error(-1003, "no upload host");
        } else {
            synchronized (lock) {
                status = UploadStatus.WaitToUpload;
            }
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", String.valueOf(tokenInfo == null ? "" : tokenInfo.payload));
            if (key != null) {
                form.addFormDataPart("key", key);
            }
            form.addFormDataPart("file", fileName == null ? "file" : fileName, fileBody());
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).build();
            Request request = new Request.Builder().url(host).post(form.build()).build();
            try (Response response = client.newCall(request).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                result = new Result(response.code(), response.message());
                try {
                    body = new JSONObject(text);
                    result.body = body;
                } catch (JSONException e) {
                    body = null;
                }
                if (response.code() == 200) {
                    synchronized (lock) {
                        status = UploadStatus.Complete;
                    }
                    uploadedBytes = totalBytes;
                } else {
                    result.error = body == null ? text : body.optString("error", text);
                }
            } catch (IOException e) {
                result = Result.error(-1, e.getMessage());
            }
        }
        metrics.end();
        if (completion != null) {
            completion.onPartUploaded(result, key, metrics, body);
        }
    }
}
