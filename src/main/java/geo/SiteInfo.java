package geo;

public class SiteInfo {
    public Object name;
}
