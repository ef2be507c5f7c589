package app.cache;

import android.text.TextUtils;

import app.context.ContextUtils;
import app.location3.LocationUploader;
import app.request.RequestConfig;
import app.upload.UploadClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class UploadTask implements Runnable {
    public final LocationUploader batch;
    public final int maxQueued;
    public final LogBatchUploader uploader;

    public UploadTask(LogBatchUploader uploader, LocationUploader batch, int maxQueued) {
        this.uploader = uploader;
        this.batch = batch;
        this.maxQueued = maxQueued;
    }

    public final void onResult(LocationUploader batch) {
        LocationUploader nextBatch;
        DiskLogStore diskLogStore = this.uploader.diskStore;
        if (diskLogStore == null) {
            return;
        }
        if (batch.source == CacheLevel.DISK_CACHE) {
            synchronized (diskLogStore) {
                if (batch.source == CacheLevel.DISK_CACHE && !TextUtils.isEmpty(batch.getCacheKey())) {
                    ((CacheLevel) batch.source).name();
                    if (diskLogStore.uploadingPaths != null) {
                        diskLogStore.uploadingPaths.remove(batch.getCacheKey());
                    }
                    File file = new File(batch.getCacheKey());
                    if (file.exists()) {
                        file.delete();
                    }
                } else {
                    ((CacheLevel) batch.source).name();
                }
            }
        }
        // Pull the next cached batch from disk while the send queue has room.
        if (!this.uploader.tracker.started && LogBatchUploader.sendExecutor.getQueue().size() <= this.maxQueued && (nextBatch = this.uploader.diskStore.nextBatch()) != null) {
            this.uploader.enqueue(nextBatch);
            return;
        }
        CacheManager cacheManager = this.uploader.tracker;
        LogBatchUploader.sendExecutor.getQueue().size();
    }

    @Override
    public final void run() {
        if (this.batch.source == CacheLevel.DISK_CACHE) {
            this.batch.getCacheKey();
        }
        ArrayList entries = (ArrayList) this.batch.settings;
        if (entries != null && !entries.isEmpty()) {
            // Group raw logs by event id, separated by \u0001.
            HashMap logsByEvent = new HashMap();
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                LogEntry logEntry = (LogEntry) it.next();
                StringBuilder logs = (StringBuilder) logsByEvent.get(logEntry.eventId);
                String rawLog = logEntry.rawLog;
                if (logs == null) {
                    logsByEvent.put(logEntry.eventId, new StringBuilder(rawLog));
                } else {
                    logs.append((char) 1).append(rawLog);
                }
            }
            HashMap payloadLogs = new HashMap();
            for (Map.Entry entry : (Set<Map.Entry>) logsByEvent.entrySet()) {
                payloadLogs.put(entry.getKey(), ((StringBuilder) entry.getValue()).toString());
            }
            byte[] payload = null;
            try {
                RequestConfig requestConfiguration = this.uploader.requestParams;
                payload = ContextUtils.buildGzipPayload(requestConfiguration, requestConfiguration.appKey, requestConfiguration.context, payloadLogs);
            } catch (Exception e) {
                DiskLogStore diskLogStore = this.uploader.diskStore;
                if (diskLogStore != null) {
                    LocationUploader batch = this.batch;
                    synchronized (diskLogStore) {
                        if (diskLogStore.uploadingPaths != null && !diskLogStore.uploadingPaths.isEmpty() && !TextUtils.isEmpty(batch.getCacheKey())) {
                            diskLogStore.uploadingPaths.remove(batch.getCacheKey());
                        }
                    }
                }
            }
            if (payload != null) {
                RequestConfig requestParams = this.uploader.requestParams;
                boolean success = UploadClient.upload(requestParams, requestParams.url, payload).code == 0;
                if (!success) {
                    DiskLogStore diskStore = this.uploader.diskStore;
                    if (diskStore != null) {
                        diskStore.saveBatch(this.batch);
                        return;
                    }
                    return;
                }
                onResult(this.batch);
                return;
            }
            onResult(this.batch);
            return;
        }
        onResult(this.batch);
    }
}
