/*
 * Parses a GnssPoint from an encoded string holding at least four comma-separated numbers; input
 * that is empty, fails to decode or fails to parse gives null.
 */
package geo.fence;

import util.LocationUtil;
import codec.ByteEncoder;
import fence.data.PointBase;

public final class GnssPoint extends PointBase {
    public String tag;

    public static GnssPoint parse(String encoded) {
        GnssPoint point = null;
        if (!LocationUtil.isEmpty(encoded)) {
            try {
                // Decoding applies ByteEncoder mode 2 to the default-charset bytes; fields after
                // the fourth are ignored.
                byte[] decoded = ByteEncoder.decode(2, encoded.getBytes());
                String[] parts = new String(decoded).split(",");
                if (parts.length >= 4) {
                    double first = Double.parseDouble(parts[0].trim());
                    double second = Double.parseDouble(parts[1].trim());
                    double third = Double.parseDouble(parts[2].trim());
                    double fourth = Double.parseDouble(parts[3].trim());
                    // Fields 1 and 2 swap places: decoded text 1,2,3,4 produces PointBase
                    // arguments 1.0, 3.0, 2.0, 4.0.
                    GnssPoint parsed = new GnssPoint(first, third, second, fourth);
                    parsed.tag = "";
                    point = parsed;
                }
            } catch (Exception e) {
                // malformed input yields null
            }
        }

        return point;
    }

    public GnssPoint(double first, double second, double third, double fourth) {
        super(first, second, third, fourth);
    }
}
