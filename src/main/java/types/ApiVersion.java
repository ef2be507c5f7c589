package types;

/**
 * Versions of the network-location protocol: name is the text sent as "ver", rank orders them.
 */
public enum ApiVersion {
    UNKNOWN("", 0),
    V30("3.0", 30),
    V40("4.0", 40);

    public final String name;
    public final int rank;

    ApiVersion(String name, int rank) {
        this.name = name;
        this.rank = rank;
    }

    /**
     * The version with that name; UNKNOWN for any other text.
     */
    public static ApiVersion fromName(String name) {
        for (ApiVersion version : values()) {
            if (version.name.equals(name)) {
                return version;
            }
        }
        return UNKNOWN;
    }
}
