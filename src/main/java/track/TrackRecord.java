package track;

/**
 * A recorded track point: time (ms), coordinates in 1e-7 degrees, radius and location types.
 */
public class TrackRecord {
    public long time;
    public long lon;
    public long lat;
    public int radius;
    public int locType;
    public int retype;
    public int subretype;
}
