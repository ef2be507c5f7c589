package app.upload.metrics;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.upload.query.QueryMetrics;

/**
 * Metrics of one upload: its type ("form" or "resume"), when it started and ended, the region
 * query, and the requests per region (segments, keyed by region id, in the order of order).
 */
public class UploadCallback {
    public final String type;
    public final long startTime = System.currentTimeMillis();
    public long endTime;
    public QueryMetrics codec;
    public final ConcurrentHashMap<String, UploadResponse> segments = new ConcurrentHashMap<>();
    public final CopyOnWriteArrayList<String> order = new CopyOnWriteArrayList<>();

    public UploadCallback(String type) {
        this.type = type == null ? "unknown" : type;
    }

    public void addSegment(String regionId, UploadResponse response) {
        if (segments.put(regionId, response) == null) {
            order.add(regionId);
        }
    }

    public void end() {
        endTime = System.currentTimeMillis();
    }

    public long elapsedTime() {
        return endTime <= 0 ? 0 : endTime - startTime;
    }
}
