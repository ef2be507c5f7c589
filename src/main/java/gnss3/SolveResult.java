package gnss3;

import geo.point.GeoPoint;

public class SolveResult {
    public int[] errorCodes;
    public GeoPoint location;
    public Object usedCount;
}
