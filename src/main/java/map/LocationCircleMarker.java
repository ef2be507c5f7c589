package map;

import com.amap.api.maps.model.LatLng;

/**
 * The user's position on the map: a marker and the accuracy circle around it, both moved to each
 * new position (the move is animated by feeding intermediate positions).
 */
public class LocationCircleMarker {
    public AccuracyCircle circle;
    public final PositionMarker marker = new PositionMarker();

    /** The accuracy circle: its centre and radius (m); refresh() redraws it. */
    public static class AccuracyCircle {
        public LatLng center;
        public double radius;
        public int version;

        public void refresh() {
            version++;
        }
    }

    /** The position marker. */
    public static class PositionMarker {
        public LatLng position;

        public void moveTo(LatLng target) {
            position = target;
        }
    }
}
