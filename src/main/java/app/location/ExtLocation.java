package app.location;

public class ExtLocation {
    public Object adCode;
    public Object address;
    public Object aoiName;
    public Object city;
    public Object cityCode;
    public Object country;
    public Object description;
    public Object district;
    public Object poiName;
    public Object province;
    public Object road;
    public Object street;
    public Object streetNumber;
    public int time;
}
