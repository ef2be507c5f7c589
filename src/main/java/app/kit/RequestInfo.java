package app.kit;

/** Which entry a request reads: owner name, offset, kind of entry, and an optional detail. */
public class RequestInfo {
    public final String name;
    public final int offset;
    public final EntryType type;
    public final Object detail;

    public RequestInfo(String name, int offset, EntryType type, Object detail) {
        this.name = name;
        this.offset = offset;
        this.type = type;
        this.detail = detail;
    }
}
