/*
 * Builds a fence from an encoded comma-separated string: parse decodes it, reads eight required
 * fields and an optional enabled flag, and fills a new instance whose corner coordinates go to the
 * FenceBase constructor; every failure is logged and yields null.
 */
package gnss2;

import app.util2.CommonUtils;
import codec.ByteEncoder;
import fence.FenceBase;
import util.LocationUtil;

public final class GeoFence extends FenceBase {
    public boolean enabled;
    public String extra;
    public String fenceName;
    public int fenceType;
    public double[] thresholds;

    /**
     * Returns null for empty input, for fewer than eight fields and for any decode or number-parse
     * exception. Decoded text such as "A,1,116.3,39.9,116.4,40.0,0.5,1.5,1" gives name A, type 1,
     * thresholds {0.5, 1.5} and enabled true.
     */
    public static GeoFence parse(String input) {
        GeoFence fence = null;
        if (!LocationUtil.isEmpty(input)) {
            try {
                byte[] decoded = ByteEncoder.decode(2, input.getBytes());
                String[] parts = new String(decoded).split(",");
                if (parts.length >= 8) {
                    String name = parts[0].trim();
                    int type = Integer.parseInt(parts[1].trim());
                    double lng1 = Double.parseDouble(parts[2].trim());
                    double lat1 = Double.parseDouble(parts[3].trim());
                    double lng2 = Double.parseDouble(parts[4].trim());
                    double lat2 = Double.parseDouble(parts[5].trim());
                    double lower = Double.parseDouble(parts[6].trim());
                    double upper = Double.parseDouble(parts[7].trim());
                    boolean enabled = false;
                    if (parts.length >= 9) {
                        enabled = Integer.parseInt(parts[8].trim()) == 1;
                    }
                    // The text lists lng1, lat1, lng2, lat2, but the constructor takes both
                    // longitudes first, so the arguments are reordered here.
                    fence = new GeoFence(lng1, lng2, lat1, lat2);
                    fence.extra = "";
                    fence.fenceName = name;
                    fence.fenceType = type;
                    fence.thresholds = new double[]{lower, upper};
                    fence.enabled = enabled;
                }
            } catch (Exception err) {
                String msg = "getLocationFenceFromString" + err.toString();
                CommonUtils.logErrorRaw("gnssalgo", msg);
            }
        }
        return fence;
    }

    public GeoFence(double lon1, double lon2, double lat1, double lat2) {
        super(lon1, lon2, lat1, lat2);
    }
}
