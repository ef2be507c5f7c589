package listeners;

import java.util.List;

/** Told when the map's zones are shown (visible true) or hidden. */
public interface ZoneListener {
    void onZonesChanged(List zones, boolean visible);
}
