package locator;

public class LocatorRegistry {
    public static Object registry;
}
