/*
 * Sends batches by wrapping each in an UploadTask on a shared pool; the task reads the disk store,
 * request settings and tracker held here.
 */
package app.cache;

import app.common2.LogRejectionHandler;
import app.location3.LocationUploader;
import app.request.RequestConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LogBatchUploader {
    /**
     * Static, so all uploaders share three threads and ten queued tasks; a task beyond that goes
     * to LogRejectionHandler(1).
     */
    public static final ThreadPoolExecutor sendExecutor = new ThreadPoolExecutor(3, 3, 10, TimeUnit.SECONDS, new LinkedBlockingQueue(10), new LogRejectionHandler(1));
    public final DiskLogStore diskStore;
    public final RequestConfig requestParams;
    public final CacheManager tracker;
    public int activeCount = 0;
    public final ExecutorService ioExecutor = Executors.newFixedThreadPool(5);

    public LogBatchUploader(CacheManager cacheManager, DiskLogStore diskLogStore) {
        this.tracker = cacheManager;
        RequestConfig requestConfig = new RequestConfig();
        this.requestParams = requestConfig;
        this.diskStore = diskLogStore;
    }

    public final void enqueue(LocationUploader batch) {
        // activeCount becomes the task's queue-size limit for pulling the next disk batch.
        sendExecutor.execute(new UploadTask(this, batch, this.activeCount));
    }
}
