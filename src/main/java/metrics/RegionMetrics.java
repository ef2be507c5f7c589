package metrics;

import app.transfer.UploadResponse;
import region.UploadRegion;

/** Request metrics of an upload against the hosts of one region. */
public class RegionMetrics extends UploadResponse {
    public final UploadRegion region;

    public RegionMetrics(UploadRegion region) {
        this.region = region;
    }
}
