package gnss.cache;

/**
 * Receives the fixes of a software RTK locator (kind 0: the one GpsLocationModule starts in RTK
 * scenes) for its owner.
 */
public final class GnssOriginCallback {
    public final int kind;
    public final Object owner;

    public GnssOriginCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
