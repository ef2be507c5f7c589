package listener;

import locator.Listener;
import locator.LocatorRegistry;

/**
 * Makes the optional fix sources registered in LocatorRegistry by id.
 */
public final class ProviderRegistry {
    public static final ProviderRegistry instance = new ProviderRegistry();

    /** A new source of the given id, or null when none is registered or it cannot be made. */
    public Listener find(String id) {
        Class type = LocatorRegistry.registry.get(id);
        if (type == null) {
            return null;
        }
        try {
            return (Listener) type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
