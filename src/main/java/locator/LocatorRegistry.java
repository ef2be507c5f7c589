package locator;

import java.util.HashMap;

/**
 * The optional locator implementations by id; the "specific" cloud setting adds or removes them.
 */
public final class LocatorRegistry {
    public static final HashMap<String, Class> registry = new HashMap<>();

    private LocatorRegistry() {
    }
}
