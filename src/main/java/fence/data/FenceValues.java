package fence.data;

import java.util.ArrayList;
import java.util.List;

import geo.area.FenceArea;

/**
 * The restricted areas known to the GNSS area restriction, matched against fixes: match answers 0
 * while no areas are loaded, 1 for a point outside every area, 2 for a point inside one (area is
 * then that area) and 3 for a point on an area's edge.
 */
public class FenceValues {
    public final List<FenceArea> areas = new ArrayList<>();
    public FenceArea area;

    public synchronized void setAreas(List<FenceArea> list) {
        areas.clear();
        if (list != null) {
            areas.addAll(list);
        }
    }

    public synchronized int match(double latitude, double longitude) {
        if (areas.isEmpty()) {
            return 0;
        }
        for (FenceArea candidate : areas) {
            if (candidate.contains(latitude, longitude)) {
                area = candidate;
                boolean edge = latitude == candidate.minLatitude || latitude == candidate.maxLatitude
                        || longitude == candidate.minLongitude || longitude == candidate.maxLongitude;
                return edge ? 3 : 2;
            }
        }
        return 1;
    }
}
