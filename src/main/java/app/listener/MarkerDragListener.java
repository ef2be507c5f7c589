package app.listener;

/**
 * Map listener kind: the map's listener registry files its listeners under this type's class hash.
 */
public interface MarkerDragListener {
}
