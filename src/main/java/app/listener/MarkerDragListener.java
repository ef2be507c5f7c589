package app.listener;

import app.overlay.PointOverlay;

/**
 * Map listener kind: the map's listener registry files its listeners under this type's class hash.
 */
public interface MarkerDragListener {
    /** A long press on a draggable marker lifted it: the drag begins. */
    void onMarkerDragStart(PointOverlay marker);
}
