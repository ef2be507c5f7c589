package model;

public class ExtLocation {
    public Object adcode;
    public Object address;
    public float altitude;
    public Object aoiName;
    public Object city;
    public Object district;
    public Object extra;
    public Object floor;
    public boolean hasError;
    public int locType;
    public Object poiJson;
    public Object poiName;
    public Object province;
    public boolean retype;
    public Object retypeCode;
    public Object road;
    public Object sid;
    public Object siteName;
    public Object sourceTag;
    public Object street;
    public Object streetNumber;
    public Object subType;
    public long time;
    public Object town;
    public Object ts;
}
