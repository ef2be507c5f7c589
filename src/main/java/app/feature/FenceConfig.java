package app.feature;

public class FenceConfig {
    public Object areaId;
    public Object areaLevel;
    public Object areaType;
}
