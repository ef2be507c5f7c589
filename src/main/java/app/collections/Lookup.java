package app.collections;

import java.util.Collections;
import java.util.Map;

/**
 * Map helpers.
 */
public final class Lookup {
    private Lookup() {
    }

    public static Map empty() {
        return Collections.emptyMap();
    }
}
