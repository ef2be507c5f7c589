package geo;

import poi.FloorPoiEntry;
import poi.FloorPoiRecord;
import poi.PoiEntry;
import poi.PoiRecord;

/**
 * One place a network fix may be at: its position, confidence and scenes, the POI, the building
 * (with its floor), the block and the area it belongs to, and its scene code.
 */
public class PoiInfo {
    public FloorPoiEntry area;
    public PoiEntry block;
    public FloorPoiRecord building;
    public double confidence;
    public double lat;
    public double lon;
    public PoiRecord poi;
    public String scenes;
    public String scode;
}
