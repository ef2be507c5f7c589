package poi;

/**
 * A point of interest near a location: id, name, position, categories and how sure the match is.
 */
public class PoiRecord {
    public String id;
    public String name;
    public double lon;
    public double lat;
    public String categoryIds;
    public double extConfidence;
}
