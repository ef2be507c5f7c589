package flags;

/**
 * Request switches of the network location client (kind 1: the original locator's): whether
 * several results may come back (multi) and whether the address is resolved (reverseGeo).
 */
public class RequestFlags {
    public final int kind;
    public boolean multi;
    public boolean reverseGeo;

    public RequestFlags(int kind) {
        this.kind = kind;
    }
}
