// Stand-in for the AMap SDK's my-location overlay (map.LocationCircleMarker in the app's imports):
// the location marker and its accuracy circle, which the location animator moves together. Members
// carry the names the SDK's obfuscation gave them (options.c: the circle's centre, P(): re-read the
// options, refresh(): redraw). Plain: the stand-in map draws nothing, it only keeps the positions.
package map;

import com.amap.api.maps.model.LatLng;

public class LocationCircleMarker {
    public Circle circle;
    public Marker marker = new Marker();

    public static class Circle {
        public CircleOptions options = new CircleOptions();

        public void refresh() {
        }
    }

    public static class CircleOptions {
        public LatLng c;

        public void P() {
        }
    }

    public static class Marker {
        public LatLng position;

        public void moveTo(LatLng position) {
            this.position = position;
        }
    }
}
