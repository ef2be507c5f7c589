package parser;

import java.util.HashMap;
import java.util.Map;

/**
 * The primitive field types of a heap dump, with their type codes and sizes in bytes (references,
 * code 2, take the dump's id size instead). byteSizes maps each code to its size.
 */
public enum Table {
    BOOLEAN(4, 1),
    CHAR(5, 2),
    FLOAT(6, 4),
    DOUBLE(7, 8),
    BYTE(8, 1),
    SHORT(9, 2),
    INT(10, 4),
    LONG(11, 8);

    public static final Map<Integer, Integer> byteSizes = new HashMap<>();

    static {
        for (Table type : values()) {
            byteSizes.put(type.code, type.size);
        }
    }

    public final int code;
    public final int size;

    Table(int code, int size) {
        this.code = code;
        this.size = size;
    }
}
