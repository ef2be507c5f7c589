package model;

import java.util.ArrayList;

/**
 * A list of one kind of request entries (0 track points, 1 beacons, 2 history cells, 3 cells,
 * 4 locations).
 */
public class TypedList extends ArrayList<Object> {
    public final int kind;

    public TypedList(int kind) {
        this.kind = kind;
    }
}
