package app.cache;

import app.result.Result;
import app.upload.metrics.UploadResponse;

/** Receives a region query's outcome: the result, its request metrics, and the reply if any. */
public interface CacheCallback {
    void deliver(Result result, UploadResponse metrics, CachedResponse response);
}
