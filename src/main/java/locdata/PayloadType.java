package locdata;

/**
 * The encoding of a location answer's payload, sent in the "rt" header.
 */
public enum PayloadType {
    JSON("json"),
    PB("pb");

    public final String value;

    PayloadType(String value) {
        this.value = value;
    }
}
