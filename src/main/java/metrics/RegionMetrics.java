package metrics;

import java.util.ArrayList;

import region.UploadRegion;
import stats.BaseMetrics;

/** Timing of the requests one upload sends to the hosts of a region. */
public class RegionMetrics extends BaseMetrics {
    public final UploadRegion region;
    public final ArrayList<Object> requests = new ArrayList<>();

    public RegionMetrics(UploadRegion region) {
        this.region = region;
    }
}
