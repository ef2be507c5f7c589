package app.upload;

import org.json.JSONObject;

import java.util.function.BiConsumer;

import app.result.Result;

/**
 * Drives one upload task to its end: lastResponse/lastBody hold the latest reply, tryRecover
 * retries a failed reply while retries are left, complete reports the outcome once.
 */
public class Uploader {
    public final UploadTask task;
    public final String source;
    public Result lastResponse;
    public JSONObject lastBody;
    public int retriesLeft = 1;
    public Runnable retry;
    public BiConsumer<Result, JSONObject> listener;
    private boolean completed;

    public Uploader(UploadTask task, String source) {
        this.task = task;
        this.source = source;
    }

    /** Retries when the reply was a failure that is not the caller's fault and a retry is set. */
    public boolean tryRecover(Result response) {
        if (response == null || response.isOK() || response.isBlocked() || retriesLeft <= 0 || retry == null) {
            return false;
        }
        retriesLeft--;
        retry.run();
        return true;
    }

    public synchronized void complete(Result response, JSONObject body) {
        if (completed) {
            return;
        }
        completed = true;
        lastResponse = response;
        lastBody = body;
        if (listener != null) {
            listener.accept(response, body);
        }
    }
}
