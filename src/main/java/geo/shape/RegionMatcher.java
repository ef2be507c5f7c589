package geo.shape;

public class RegionMatcher {
    public Object area;
}
