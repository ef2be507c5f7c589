package geo;

public class GeoPoint {
    public Object d;
    public Object f;
    public Object g;
    public Object h;
    public Object k;
    public String v;
    public int time;
}
