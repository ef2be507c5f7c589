package geo.area;

public class FenceArea {
    public String areaId;
    public Object areaLevel;
    public Object areaType;
    public boolean available;
    public Object description;
}
