package zone;

import java.util.ArrayList;
import java.util.List;

import listeners.ZoneListener;

/**
 * The zones (areas) currently known to the map, and the listener told when they are shown or
 * hidden.
 */
public class ZoneProvider {
    public final List zones = new ArrayList();
    public ZoneListener listener;

    public List getZones() {
        return zones;
    }
}
