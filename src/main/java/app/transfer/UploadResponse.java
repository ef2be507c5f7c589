package app.transfer;

import java.util.ArrayList;

import stats.BaseMetrics;

/**
 * Request metrics of an upload: when it started and ended and the requests it sent; the metrics
 * of later attempts are merged into the first.
 */
public class UploadResponse extends BaseMetrics {
    public final ArrayList<Object> requests = new ArrayList<>();

    public void merge(UploadResponse other) {
        if (other == null || other == this) {
            return;
        }
        requests.addAll(other.requests);
        if (startTime == 0 || (other.startTime != 0 && other.startTime < startTime)) {
            startTime = other.startTime;
        }
        endTime = Math.max(endTime, other.endTime);
    }
}
