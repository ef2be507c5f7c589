package poi;

/**
 * A point of interest on one floor of a building, as the location service's answer lists it.
 */
public class FloorPoiEntry extends FloorPoiRecord {
}
