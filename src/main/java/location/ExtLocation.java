package location;

public class ExtLocation {
    public String B;
    public Object a;
    public Object accuracy;
    public Object c;
    public String coordType;
    public Object d;
    public Object f;
    public Object g;
    public Object k;
    public Object latitude;
    public Object longitude;
    public Object mode;
    public String provider;
    public long time;
}
