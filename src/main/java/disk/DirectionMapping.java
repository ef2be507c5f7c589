/*
 * Each table entry holds the ordinal of its direction. TOP_DOWN gets 1, BOTTOM_UP gets 2, and any
 * other entry keeps the default 0.
 */
package disk;

import kotlin.io.FileWalkDirection;

/** Maps each walk direction to its index in switch statements. */
public abstract class DirectionMapping {
    public static final int[] DIRECTION_INDEX;

    static {
        int[] indices = new int[FileWalkDirection.values().length];
        // Catching NoSuchFieldError leaves an entry at 0 when that constant is absent at run time,
        // instead of failing class initialisation.
        try {
            indices[FileWalkDirection.TOP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[FileWalkDirection.BOTTOM_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        DIRECTION_INDEX = indices;
    }
}
