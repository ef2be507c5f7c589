package geo.model;

public class GeoPoint {
    public Object accuracy;
    public Object altitude;
    public Object bearing;
    public Object elapsedTime;
    public Object latitude;
    public Object longitude;
    public Object speed;
}
