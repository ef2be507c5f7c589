package app.overlay;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

/**
 * A marker: an overlay at one coordinate, with the options it was added with (options.h:
 * draggable).
 */
public class PointOverlay extends Overlay {
    public MarkerOptions options;
    public LatLng position;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
