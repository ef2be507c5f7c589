package guard;

/**
 * One run of the location guarder (TaskRunnable 9): the last fix type, the GNSS error code, the
 * satellite state, and the permission and device bit flags.
 */
public final class LocationSnapshot {
    public int type;
    public int error;
    public int satellite;
    public int auth;
    public int device;
}
