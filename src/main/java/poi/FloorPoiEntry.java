package poi;

/**
 * A point of interest on one floor of a building: floor, id, name, position, categories and how
 * sure the match is.
 */
public class FloorPoiEntry {
    public String floor;
    public String id;
    public String name;
    public double lon;
    public double lat;
    public String categoryIds;
    public double extConfidence;
}
