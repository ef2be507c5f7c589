package hprof;

/**
 * Header of an HPROF file: how many bytes it takes before the first record (the NUL-terminated
 * version string, the 4-byte identifier size and the 8-byte timestamp) and the size of object
 * identifiers.
 */
public class HprofHeader {
    public final int headerSize;
    public final int identifierSize;

    public HprofHeader(int headerSize, int identifierSize) {
        this.headerSize = headerSize;
        this.identifierSize = identifierSize;
    }
}
