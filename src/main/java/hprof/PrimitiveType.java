package hprof;

import java.util.HashMap;
import java.util.Map;

/** The basic types of an hprof dump, with their type byte and width in bytes. */
public enum PrimitiveType {
    BOOLEAN(4, 1),
    CHAR(5, 2),
    FLOAT(6, 4),
    DOUBLE(7, 8),
    BYTE(8, 1),
    SHORT(9, 2),
    INT(10, 4),
    LONG(11, 8);

    public final int hprofType;
    public final int byteSize;

    PrimitiveType(int hprofType, int byteSize) {
        this.hprofType = hprofType;
        this.byteSize = byteSize;
    }

    /** Width in bytes by type byte; the reference type (2) is left out since it is the id size. */
    public static final Map<Integer, Integer> byteSizeByType = new HashMap<>();

    static {
        for (PrimitiveType type : values()) {
            byteSizeByType.put(type.hprofType, type.byteSize);
        }
    }
}
