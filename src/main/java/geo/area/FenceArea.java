package geo.area;

import fence.FenceBase;

/**
 * One restricted area of the GNSS area restriction: its id, type and level (sent to the SDK
 * algorithm), its bounds, the description reported when a fix inside it is restricted, and
 * whether its detail file has been downloaded (available).
 */
public class FenceArea extends FenceBase {
    public String areaId;
    public int areaType;
    public int areaLevel;
    public boolean available;
    public String description = "";

    public FenceArea(double lon1, double lon2, double lat1, double lat2) {
        super(lon1, lon2, lat1, lat2);
    }
}
