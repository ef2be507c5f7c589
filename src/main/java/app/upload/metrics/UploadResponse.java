package app.upload.metrics;

import java.util.concurrent.CopyOnWriteArrayList;

import region.UploadRegion;

/** The requests made against one region during an upload. */
public class UploadResponse extends app.transfer.UploadResponse {
    public final UploadRegion region;
    public final CopyOnWriteArrayList<UploadRequestInfo> requests = new CopyOnWriteArrayList<>();

    public UploadResponse(UploadRegion region) {
        this.region = region;
    }

    public long bytesSent() {
        long sum = 0;
        for (UploadRequestInfo request : requests) {
            sum += request.bytesSent;
        }
        return sum;
    }
}
