package app.api;

/** Versions of the location service API; rank orders them, name is sent as "ver". */
public enum ApiVersion {
    UNKNOWN(0, ""),
    V30(30, "3.0"),
    V31(31, "3.1"),
    V40(40, "4.0"),
    V41(41, "4.1");

    public final int rank;
    public final String name;

    ApiVersion(int rank, String name) {
        this.rank = rank;
        this.name = name;
    }

    /** The version with this name; UNKNOWN for any other text. */
    public static ApiVersion fromName(String name) {
        for (ApiVersion version : values()) {
            if (version.name.equals(name)) {
                return version;
            }
        }
        return UNKNOWN;
    }
}
