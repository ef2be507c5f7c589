package poi;

/**
 * A point of interest as the location service's answer lists it.
 */
public class PoiEntry extends PoiRecord {
}
