package app.transfer;

import java.util.ArrayList;

/**
 * Metrics of one upload: when it started and ended and the per-region request metrics of every
 * attempt; the metrics of later attempts are merged into the first.
 */
public class UploadResponse {
    public final ArrayList<Object> regionMetrics = new ArrayList<>();
    public long startTime = System.currentTimeMillis();
    public long endTime;

    public void add(Object metrics) {
        if (metrics != null) {
            regionMetrics.add(metrics);
        }
    }

    public void end() {
        endTime = System.currentTimeMillis();
    }

    public void merge(UploadResponse other) {
        if (other == null || other == this) {
            return;
        }
        regionMetrics.addAll(other.regionMetrics);
        startTime = Math.min(startTime, other.startTime);
        endTime = Math.max(endTime, other.endTime);
    }
}
