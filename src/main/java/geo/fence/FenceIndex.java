package geo.fence;

import java.util.ArrayList;
import java.util.List;

import fence.FenceBase;

/**
 * The areas the 3DMA detection covers, each with its model: locate answers 0 while no areas are
 * loaded, 1 outside every area, 2 inside one and 3 on an area's edge; modelInfo is then the model
 * of that area.
 */
public class FenceIndex {
    public final List<FenceBase> areas = new ArrayList<>();
    public final List<Object> models = new ArrayList<>();
    public Object modelInfo;

    public synchronized int locate(double latitude, double longitude) {
        if (areas.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < areas.size(); i++) {
            FenceBase area = areas.get(i);
            if (area.contains(latitude, longitude)) {
                modelInfo = models.get(i);
                boolean edge = latitude == area.minLatitude || latitude == area.maxLatitude
                        || longitude == area.minLongitude || longitude == area.maxLongitude;
                return edge ? 3 : 2;
            }
        }
        return 1;
    }
}
