package hprof;

/**
 * HPROF primitive value types: the type id the format writes and the value's size in bytes.
 */
public enum PrimitiveType {
    INT(10, 4);

    public final int hprofType;
    public final int byteSize;

    PrimitiveType(int hprofType, int byteSize) {
        this.hprofType = hprofType;
        this.byteSize = byteSize;
    }
}
