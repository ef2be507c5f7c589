/*
 * Maps each SyncMode ordinal to a 1-based case number in declaration order, for switch statements
 * over SyncMode.
 */
package ui;

public abstract class SyncModeMappings {
    // Switch-case index for each SyncMode ordinal
    public static final int[] $SwitchMap$ui$SyncMode;

    static {
        int[] map = new int[SyncMode.values().length];
        // Each entry is set in its own try, so a constant missing at run time raises
        // NoSuchFieldError, leaves its slot 0, and the rest still fill.
        try {
            map[SyncMode.SYNCHRONIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SyncMode.PUBLICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SyncMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ui$SyncMode = map;
    }
}
