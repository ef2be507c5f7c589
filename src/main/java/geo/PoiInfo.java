package geo;

public class PoiInfo {
    public Object area;
    public Object block;
    public Object building;
    public Object confidence;
    public Object lat;
    public Object lon;
    public Object poi;
    public Object scenes;
    public Object scode;
}
