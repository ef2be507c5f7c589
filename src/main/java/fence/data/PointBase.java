package fence.data;

/**
 * A reference point of a fence: its longitude, latitude and the two bounds that go with it.
 */
public abstract class PointBase {
    public final double longitude;
    public final double latitude;
    public final double lower;
    public final double upper;

    public PointBase(double longitude, double latitude, double lower, double upper) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.lower = lower;
        this.upper = upper;
    }
}
