package app.listener;

import com.amap.api.maps.model.LatLng;

/**
 * Map listener kind: the map's listener registry files its listeners under this type's class hash.
 */
public interface MapTapListener {
    /** A long press on the map, at the pressed point. */
    void onMapLongClick(LatLng latLng);
}
