package poi;

/**
 * A point of interest on one floor of a building.
 */
public class FloorPoiRecord extends PoiRecord {
    public String floor;
}
