package positioning;

/**
 * The provider of a recent location, by its coordinate-type code.
 */
public enum LocationProvider {
    UNKNOWN(-1),
    GPS(0),
    NETWORK(1),
    FUSED(2);

    public final byte code;

    LocationProvider(int code) {
        this.code = (byte) code;
    }

    /**
     * The provider with that code; UNKNOWN for any other.
     */
    public static LocationProvider fromCode(byte code) {
        for (LocationProvider provider : values()) {
            if (provider.code == code) {
                return provider;
            }
        }
        return UNKNOWN;
    }
}
